/*
 * Reads a 16-bit pen number and a 32-bit colour value. When run, it stores that colour into the
 * given pen of the global pen set, affecting effects that look the pen up afterwards.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      SetColour extends Effect
{
  private short   d_pen;
  private int     d_colour;

  public               SetColour(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_pen = events.getShort();
    d_colour = events.getInt();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Globals.thePenSet.setPen(d_pen, d_colour);
  }
}

// end of SetColour.java //
