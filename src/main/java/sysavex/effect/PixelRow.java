/*
 * Paints a horizontal run of pixels starting at the current point, one pixel per byte. Each byte
 * is a pen number whose colour comes from the global pen set.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.ui.BackedCanvas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class      PixelRow extends Effect
{
  private byte[] d_pixels;

  public               PixelRow(ByteSequence events)
                             throws EffectException,
                                    ArrayIndexOutOfBoundsException
  {
    // The count comes first as a 16-bit value, followed by that many pen bytes.
    int nByte = events.getShort();
    d_pixels = events.getBlock(nByte);
  }

  public void         run(Component where)
                        throws EffectException
  {
    Graphics g = ((BackedCanvas)(where)).getBackingGraphics();
    Color   c = g.getColor();
    int     colorInt;

    for (int i = 0; i < d_pixels.length; ++i)
    {
      // Masking makes the pen index unsigned, so byte 0xFE selects pen 254, not -2.
      colorInt = Globals.thePenSet.getColorint(d_pixels[i] & 0xff);
      g.setColor(new Color(colorInt));
      g.fillRect(d_ptX + i, d_ptY, 1, 1);
    }

    // The colour held before the loop is restored so later drawing keeps it. The current point is
    // not advanced.
    g.setColor(c);
  }
}

// end of PixelRow.java //
