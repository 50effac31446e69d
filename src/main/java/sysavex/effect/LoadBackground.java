/*
 * Parses a load-background record whose only operand is a string read from the event stream and
 * kept in d_file. The constructor reads nothing else from the stream.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      LoadBackground extends Effect
{
  private String  d_file;

  public               LoadBackground(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_file = events.getString();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("load-background-effect not implemented");
  }
}

// end of LoadBackground.java //
