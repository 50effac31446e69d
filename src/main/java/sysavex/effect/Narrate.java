/*
 * Parses a narrate record made of a string followed by a 32-bit integer. They are read in that
 * order into d_data and d_id, so the record layout must put the string first.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      Narrate extends Effect
{
  private String  d_data;
  private int     d_id;

  public               Narrate(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_data = events.getString();
    d_id = events.getInt();
  }

  public void         run(Component where)
                                throws EffectException
  {
    throw new EffectException("narrate-effect not implemented");
  }
}

// end of Narrate.java //
