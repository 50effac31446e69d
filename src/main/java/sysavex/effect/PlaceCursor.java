/*
 * Moves the cursor icon of an IconedCanvas to an absolute position read from the event stream,
 * then makes the icon visible.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.IconedCanvas;

import java.awt.Component;

public class      PlaceCursor extends Effect
{
  private short   d_x;
  private short   d_y;

  public               PlaceCursor(ByteSequence events, boolean long_form)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    // The long form takes 16-bit coordinates; the short form takes 8-bit values masked to 0-255.
    if (long_form)
    {
      d_x = events.getShort();
      d_y = events.getShort();
    }
    else
    {
      d_x = (short)(0xff & events.getByte());
      d_y = (short)(0xff & events.getByte());
    }
  }

  public void         run(Component where)
                                throws EffectException
  {
    IconedCanvas canvas = (IconedCanvas)where;
    // Masking reads stored coordinates as unsigned, so a long-form value of -1 becomes 65535.
    // Short-form values are already within 0 to 255.
    canvas.moveIcon(0xffff & d_x, 0xffff & d_y);
    // Showing the icon after the move makes it appear at its new spot even if it was hidden.
    canvas.showIcon(true);
  }
}

// end of PlaceCursor.java //
