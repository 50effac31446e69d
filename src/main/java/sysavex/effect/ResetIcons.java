/*
 * Hides every icon on the global icon pane; the record has no operands. When no icon pane exists,
 * it prints a diagnostic and returns without error.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class      ResetIcons extends Effect
{
  public               ResetIcons(ByteSequence events)
			      throws EffectException,
			             ArrayIndexOutOfBoundsException
  {
  }

  public void         run(Component where)
			      throws EffectException
  {
    if (Globals.theIconPane == null)
    {
      Globals.theMain.printdiag("ResetIcons but no IconPane");
      return;
    }

    Globals.theIconPane.hideAllIcons();
  }
}

// end of ResetIcons.java //
