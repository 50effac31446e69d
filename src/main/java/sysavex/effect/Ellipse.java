/*
 * Draws an ellipse, outlined or filled, centred on the inherited current point, with its two radii
 * read from the event stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class      Ellipse extends Effect
{
  private int    d_radx;
  private int    d_rady;
  private boolean d_fill;

  public               Ellipse(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    // Masking reads each radius as unsigned, so a raw 0xFFFF becomes 65535 rather than -1.
    d_radx = 0xffff & events.getShort();
    d_rady = 0xffff & events.getShort();
    d_fill = events.getBoolean();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Graphics g = ((BackedCanvas)where).getBackingGraphics();
    // The box corner is centre minus radius plus one and its size twice the radius: centre
    // (100,50) with radii 10 and 4 gives a box at (91,47) sized 20 by 8.
    if (d_fill)
      g.fillOval(d_ptX - d_radx + 1, d_ptY - d_rady + 1,
                  2 * d_radx, 2 * d_rady);
    else
      g.drawOval(d_ptX - d_radx + 1, d_ptY - d_rady + 1,
                  2 * d_radx, 2 * d_rady);
  }
}

// end of Ellipse.java //
