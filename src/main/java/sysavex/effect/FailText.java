/*
 * Reads one string from the event stream and, when run, hands it to the main object's printdiag.
 * Nothing is drawn and the component argument is ignored.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      FailText extends Effect
{
  private String  d_str;

  public               FailText(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_str = events.getString();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Globals.theMain.printdiag(d_str);
  }
}

// end of FailText.java //
