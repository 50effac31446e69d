/*
 * Parses a show-brush record: a string into d_file, then two 16-bit values into d_dix and d_diy,
 * in that order. The stream must therefore carry the string first.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      ShowBrush extends Effect
{
  private String  d_file;
  private short   d_dix, d_diy;

  public               ShowBrush(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_file = events.getString();
    d_dix = events.getShort();
    d_diy = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("show-brush-effect not implemented");
  }
}

// end of ShowBrush.java //
