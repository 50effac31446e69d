/*
 * Draws a line on the backing canvas from the shared current point to an absolute point, or adds
 * that point to the open polygon, then makes it the current point.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;

public class AbsDraw extends Effect {

	public AbsDraw( ByteSequence in, boolean long_form ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		if( long_form ) {
			d_x = in.getShort();
			d_y = in.getShort();
		}
		else {
			// The short form reads two unsigned bytes, so coordinates range from 0 to 255.
			d_x = (short) (in.getByte() & 0xff);
			d_y = (short) (in.getByte() & 0xff);
		}
	}
	
	public void run( Component component ) throws EffectException {
	
		if( d_polygon == null )
			((BackedCanvas) component).getBackingGraphics().drawLine( d_ptX, d_ptY, d_x, d_y );
		else
			d_polygon.addPoint( d_x, d_y );
		d_ptX = d_x;
		d_ptY = d_y;
	}
	
	private short d_x, d_y;
}
