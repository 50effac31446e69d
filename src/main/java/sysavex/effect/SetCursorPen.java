/*
 * Reads a 16-bit pen number. When run, it looks up that pen's colour in the global pen set and
 * applies it to the IconedCanvas cursor, so the colour is the pen's value at run time.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.ui.IconedCanvas;

import java.awt.Component;

public class      SetCursorPen extends Effect
{
  private short   d_pen;

  public               SetCursorPen(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_pen = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    ((IconedCanvas)where).setIconColor(Globals.thePenSet.getColorint(d_pen));
  }
}

// end of SetCursorPen.java //
