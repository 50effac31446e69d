package sysavex.effect;

import sysavex.base.ByteSequence;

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
    // Pen numbers are stored; ButtonPanel looks up their colours when a button is added.
    // Only 0 (background) and 1 (foreground) are handled; other values are ignored.
    switch (d_butpen)
    {
    case 0:                     // background
      d_buttonBackground = d_mainpen;
      break;
    case 1:                     // foreground
      d_buttonForeground = d_mainpen;
      break;
    }
  }
}

// end of SetButtonPen.java //
