/*
 * Parses a parameters record of two 16-bit values, rate then pitch, followed by three single
 * bytes: mode, sex and volume. The constructor reads them in exactly that order, so the stream
 * layout must match it.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      Params extends Effect
{
  private short   d_rate;
  private short   d_pitch;
  private byte    d_mode;
  private byte    d_sex;
  private byte    d_volume;

  public               Params(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_rate = events.getShort();
    d_pitch = events.getShort();
    d_mode = events.getByte();
    d_sex = events.getByte();
    d_volume = events.getByte();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("params-effect not implemented");
  }
}

// end of Params.java //
