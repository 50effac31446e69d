/*
 * Reads a string and, when run, passes it with the component to the inherited fetchImage, keeping
 * the result in d_theImage.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      SetImage extends Effect
{
  private String  d_file;

  public               SetImage(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_file = events.getString();
  }

  public void         run(Component where)
                                throws EffectException
  {
    d_theImage = fetchImage(d_file, where);
  }
}

// end of SetImage.java //
