/*
 * Parses a play-song record: a string into d_file, then a 32-bit integer into d_id. They are read
 * in that order, so the stream must place the string before the number.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      PlaySong extends Effect
{
  private String  d_file;
  private int     d_id;

  public               PlaySong(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_file = events.getString();
    d_id = events.getInt();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("play-song-effect not implemented");
  }
}

// end of PlaySong.java //
