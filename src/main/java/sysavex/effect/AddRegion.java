/*
 * Reads x, y, width, height and id as shorts; run builds a Region on the component and stores it
 * in the global region table, replacing any region already under that id.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class AddRegion extends Effect {

	public AddRegion( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_x = in.getShort();
		d_y = in.getShort();
		d_wid = in.getShort();
		d_hei = in.getShort();
		d_id = in.getShort();
	}
	
	public void run( Component component ) throws EffectException {
	
		Region region = new Region( d_x, d_y, d_wid, d_hei, component );
		Globals.theRegions.insertItem( d_id, region );
	}
	
	private short d_x, d_y, d_wid, d_hei, d_id;
}
