/*
 * Reads a 16-bit pen number and, when run, makes it the current pen of the global pen set. The
 * component argument is not used.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      SetPen extends Effect
{
  private short   d_pen;

  public               SetPen(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_pen = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Globals.thePenSet.setCurrentPen(d_pen);
  }
}

// end of SetPen.java //
