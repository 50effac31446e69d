/*
 * Draws a rectangle, filled or outlined, whose top-left corner is the current point and whose
 * width and height come from the event stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class      Rectangle extends Effect
{
  private short   d_wid, d_hei;
  private boolean d_fill;

  public               Rectangle(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_wid = events.getShort();
    d_hei = events.getShort();
    d_fill = events.getBoolean();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Graphics g = ((BackedCanvas)where).getBackingGraphics();
    // The outline uses width and height minus one because drawRect covers one pixel more than its
    // size. With a width of 10, fillRect spans 10 pixels and drawRect with 9 spans the same 10.
    if (d_fill)
      g.fillRect(d_ptX, d_ptY, d_wid, d_hei);
    else
      g.drawRect(d_ptX, d_ptY, d_wid-1, d_hei-1);
  }
}

// end of Rectangle.java //
