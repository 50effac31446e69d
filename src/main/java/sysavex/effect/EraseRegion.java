/*
 * Reads a 16-bit region id and, when run, removes that item from the global region list. The
 * component argument is not used.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      EraseRegion extends Effect
{
  private short   d_id;

  public               EraseRegion(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_id = events.getShort();
  }

  public void         run(Component where)
                                throws EffectException
  {
    Globals.theRegions.removeItem(d_id);
  }
}

// end of EraseRegion.java //
