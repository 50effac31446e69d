/*
 * Shows an icon on the global icon pane. The icon is built from an id and a 32-byte pattern read
 * from the event stream, and it is coloured with the pen chosen by an earlier SetIconPen.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      NewIcon extends Effect
{
  private int     d_id;
  private byte[]  d_data;

  public               NewIcon(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_id = events.getInt();
    d_data = events.getBlock(32);
  }

  public void         run(Component where)
                                throws EffectException
  {
    // With no icon pane the effect only prints a diagnostic and returns, instead of failing.
    if (Globals.theIconPane == null)
    {
      Globals.theMain.printdiag("NewIcon but no IconPane");
      return;
    }
    // The pen colour is looked up when the effect runs, so a SetColour on that pen that ran
    // earlier takes effect here.
    Globals.theIconPane.showNewIcon(d_id, d_data, Globals.thePenSet.getColorint(d_iconPen));
  }
}

// end of NewIcon.java //
