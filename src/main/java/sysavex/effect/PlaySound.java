/*
 * Parses a play-sound record of three operands read in this order: a string into d_file, a 32-bit
 * integer into d_id and a 16-bit count into d_cycles. The stream layout must follow that sequence.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      PlaySound extends Effect
{
  private String  d_file;
  private int     d_id;
  private short   d_cycles;

  public               PlaySound(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_file = events.getString();
    d_id = events.getInt();
    d_cycles = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("play-sound-effect not implemented");
  }
}

// end of PlaySound.java //
