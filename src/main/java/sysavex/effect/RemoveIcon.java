/*
 * Reads a 32-bit icon id and, when run, hides that icon on the global icon pane.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      RemoveIcon extends Effect
{
  private int     d_id;

  public               RemoveIcon(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_id = events.getInt();
  }

  public void         run(Component where)
                                throws EffectException
  {
    // Without an icon pane it prints a diagnostic and returns instead of failing.
    if (Globals.theIconPane == null)
    {
      Globals.theMain.printdiag("RemoveIcon but no IconPane");
      return;
    }
    Globals.theIconPane.hideIcon(d_id);
  }
}

// end of RemoveIcon.java //
