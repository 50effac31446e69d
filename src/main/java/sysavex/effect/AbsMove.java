/*
 * Sets the shared current point to an absolute position, masking with 0xffff so a long-form value
 * of -1 becomes 65535.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class AbsMove extends Effect {

	public AbsMove( ByteSequence in, boolean long_form ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		if( long_form ) {
			d_x = in.getShort();
			d_y = in.getShort();
		}
		else {
			d_x = (short) (in.getByte() & 0xff);
			d_y = (short) (in.getByte() & 0xff);
		}
	}
	
	public void run( Component component ) throws EffectException {
	
		d_ptX = d_x & 0xffff;
		d_ptY = d_y & 0xffff;
		if( d_polygon != null ) {
			// Moves the polygon's last vertex instead of adding one, which needs the polygon to
			// already hold a point; with none, i is -1.
			int i = d_polygon.npoints - 1;
			d_polygon.xpoints[i] = d_ptX;
			d_polygon.ypoints[i] = d_ptY;
		}
	}
	
	private short d_x, d_y;
}
