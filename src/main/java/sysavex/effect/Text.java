/*
 * Draws the string on the canvas's backing image at the current point, then moves that point right
 * by the string's width so the next text continues after it.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class Text
	extends Effect
{
	private String d_str;

	public Text(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
		d_str = bs.getString();
	}

	public void run(Component comp)
		throws EffectException
	{
		Graphics g = ((BackedCanvas)comp).getBackingGraphics();
		// The baseline sits one pixel below d_ptY.
		g.drawString(d_str,d_ptX,d_ptY+1);
		d_ptX += g.getFontMetrics().stringWidth(d_str);
	}
}
