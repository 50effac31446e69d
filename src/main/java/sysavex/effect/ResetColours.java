/*
 * Restores the global pen set through resetPens. The record carries no operands and the target
 * component is not used.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      ResetColours extends Effect
{
  public		ResetColours(ByteSequence events)
			  throws EffectException,
			         ArrayIndexOutOfBoundsException
  {
  }

  public void         run(Component where)
			  throws EffectException
  {
    Globals.thePenSet.resetPens();
  }
}

// end of ResetColours.java //
