package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      SetButtonPen extends Effect
{
  private short   d_butpen;
  private short   d_mainpen;

  public               SetButtonPen(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_butpen = events.getShort();
    d_mainpen = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    // The colour is looked up when the effect runs, so later pen changes do not affect it.
    int     colorInt = Globals.thePenSet.getColorint(d_mainpen);
    // Only 0 (background) and 1 (foreground) are handled; other values are ignored.
    switch (d_butpen)
    {
    case 0:                     // background
      d_buttonBackground = colorInt;
      break;
    case 1:                     // foreground
      d_buttonForeground = colorInt;
      break;
    }
  }
}

// end of SetButtonPen.java //
