/*
 * Reads a 16-bit pen number and, when run, stores it in the inherited d_iconPen. NewIcon reads
 * that field to colour icons shown afterwards.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      SetIconPen extends Effect
{
  private short   d_pen;

  public               SetIconPen(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_pen = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    d_iconPen = d_pen;
  }
}

// end of SetIconPen.java //
