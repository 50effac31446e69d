/*
 * Shifts a rectangular block of the backing image by an offset. It reads six 16-bit values in the
 * order offset x, offset y, left, top, width, height.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class      ScrollRectangle extends Effect
{
  private short   d_dx, d_dy;
  private short   d_xmin, d_ymin;
  private short   d_wid, d_hei;

  public               ScrollRectangle(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_dx = events.getShort();
    d_dy = events.getShort();
    d_xmin = events.getShort();
    d_ymin = events.getShort();
    d_wid = events.getShort();
    d_hei = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Graphics g = ((BackedCanvas)where).getBackingGraphics();
    // copyArea takes the source rectangle first and the offset last, the reverse of the read
    // order. The uncovered source strip keeps its old pixels; for example, dy of -8 moves the
    // block up eight pixels.
    g.copyArea(d_xmin, d_ymin, d_wid, d_hei, d_dx, d_dy);
  }
}

// end of ScrollRectangle.java //
