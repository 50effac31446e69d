/*
 * Parses a music-volume record whose single operand, a 16-bit value, is read in the constructor
 * and kept in d_volume. No other bytes of the event stream are consumed.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      MusicVolume extends Effect
{
  private short   d_volume;

  public               MusicVolume(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_volume = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("music-volume-effect not implemented");
  }
}

// end of MusicVolume.java //
