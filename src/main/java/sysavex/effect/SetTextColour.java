/*
 * Parses a text-colour record as a 16-bit pen number followed by a 32-bit colour value, read in
 * that order into d_pen and d_colour.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      SetTextColour extends Effect
{
  private short   d_pen;
  private int     d_colour;

  public               SetTextColour(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_pen = events.getShort();
    d_colour = events.getInt();
  }

  public void         run(Component where)
                                throws EffectException
  {
  }
}

// end of SetTextColour.java //
