/*
 * Hides the cursor icon of the IconedCanvas it runs on. The record has no operands, so nothing is
 * read from the event stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.IconedCanvas;

import java.awt.Component;

public class      RemoveCursor extends Effect
{
  public               RemoveCursor(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
  }

  public void         run(Component where)
                                throws EffectException
  {
    ((IconedCanvas)where).showIcon(false);
  }
}

// end of RemoveCursor.java //
