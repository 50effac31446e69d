/*
 * Reads a 16-bit button id and, when run, asks the ButtonPanel passed in to remove that button;
 * the target component must be a ButtonPanel or the cast fails.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.ButtonPanel;

import java.awt.Component;

public class      EraseButton extends Effect
{
  private short   d_id;

  public               EraseButton(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_id = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    ((ButtonPanel)(where)).removeButton(d_id);
  }
}

// end of EraseButton.java //
