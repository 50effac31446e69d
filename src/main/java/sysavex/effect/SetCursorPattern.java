/*
 * Reads a fixed 32-byte block and, when run, installs it as the icon pattern of the IconedCanvas
 * passed in. Exactly 32 bytes are consumed from the stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.IconedCanvas;

import java.awt.Component;

public class      SetCursorPattern extends Effect
{
  private byte[]  d_pattern;

  public               SetCursorPattern(ByteSequence events)
                                  throws EffectException,
                                         ArrayIndexOutOfBoundsException
  {
    d_pattern = events.getBlock(32);
  }

  public void         run(Component where)
                                  throws EffectException
  {
    ((IconedCanvas)where).setIconPattern(d_pattern);
  }
}

// end of SetCursorPattern.java //
