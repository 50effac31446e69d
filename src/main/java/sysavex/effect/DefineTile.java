/*
 * Reads a tile id, an optional mask value, an unsigned byte width and height, then width times
 * height data bytes; run builds a Tile and stores it under the id.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.ui.Tile;

import java.awt.Component;

public class DefineTile extends Effect {

	public DefineTile( ByteSequence in, boolean with_mask ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_id = in.getShort();
		if( with_mask )
			d_xpar = in.getShort();
		else
			d_xpar = -1;
		d_wid = in.getByte() & 0xff;
		d_hei = in.getByte() & 0xff;
		// For example, width 16 and height 8 read 128 bytes; the largest tile reads 255 by 255
		// bytes.
		d_data = in.getBlock( d_wid * d_hei );
	}
	
	public void run( Component component ) throws EffectException {
	
		Tile tile = new Tile( d_wid, d_hei, d_data, d_xpar, component );
		Globals.theTiles.insertItem( d_id, tile );
	}
	
	private short d_id, d_xpar;
	private int d_wid, d_hei;
	private byte[] d_data;
}
