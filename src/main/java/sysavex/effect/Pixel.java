/*
 * Sets one pixel at the inherited current point on a BackedCanvas's backing graphics, in whatever
 * colour that graphics holds. The record carries no operands, so the constructor reads nothing.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class      Pixel extends Effect
{
  public               Pixel(ByteSequence events)
                              throws EffectException,
                                     ArrayIndexOutOfBoundsException
  {
  }

  public void         run(Component where)
                              throws EffectException
  {
    Graphics g = ((BackedCanvas)(where)).getBackingGraphics();
    g.fillRect(d_ptX, d_ptY, 1, 1);
  }
}

// end of Pixel.java //
