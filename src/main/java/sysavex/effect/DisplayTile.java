/*
 * Reads a short tile id and draws that tile's image with its top-left corner at the shared current
 * point.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.ui.BackedCanvas;
import sysavex.ui.Tile;

import java.awt.Component;

public class DisplayTile extends Effect {

	public DisplayTile( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_id = in.getShort();
	}
	
	public void run( Component component ) throws EffectException {
	
		// An id with no stored tile leaves tile null, so the next line throws
		// NullPointerException.
		Tile tile = (Tile) Globals.theTiles.getItem( d_id );
		((BackedCanvas)component).getBackingGraphics().drawImage( tile.getImage(), d_ptX, d_ptY, null );
	}
	
	private short d_id;
}
