/*
 * Draws a circle, outlined or filled, centred on the shared current point, with an unsigned 16-bit
 * radius and a fill flag read from the stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class Circle extends Effect {

	public Circle( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_radius = in.getShort() & 0xffff;
		d_fill = in.getBoolean();
	}
	
	public void run( Component component ) throws EffectException {
	
		Graphics g = ((BackedCanvas) component).getBackingGraphics();
		
		// The bounding box is 2r-1 wide; for r=10 at (50,50) it starts at (40,40) and measures 19
		// by 19.
		if( d_fill )
			g.fillOval( d_ptX - d_radius, d_ptY - d_radius, 2 * d_radius - 1, 2 * d_radius - 1 );
		else
			g.drawOval( d_ptX - d_radius, d_ptY - d_radius, 2 * d_radius - 1, 2 * d_radius - 1 );
	}
	
	private int d_radius;
	private boolean d_fill;
}
