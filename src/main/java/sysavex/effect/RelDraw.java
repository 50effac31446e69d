/*
 * Draws a line from the current point by a signed offset and moves the current point to the line's
 * end. Inside a polygon begun by PolygonStart, the end is added as a vertex instead of being
 * drawn.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;

public class      RelDraw extends Effect
{
  private short   d_x;
  private short   d_y;

  public               RelDraw(ByteSequence events, boolean long_form)
                             throws EffectException,
                                    ArrayIndexOutOfBoundsException
  {
    if (long_form)
    {
      d_x = events.getShort();
      d_y = events.getShort();
    }
    else
    {
      // Short-form offsets are signed bytes with no masking, so 0xFF means -1, unlike
      // PlaceCursor's unsigned bytes.
      d_x = events.getByte();
      d_y = events.getByte();
    }
  }

  public void         run(Component where)
                        throws EffectException
  {
    // From (10,10) with offsets -3 and 5, the line ends at (7,15).
    int     newX = d_ptX + d_x;
    int     newY = d_ptY + d_y;

    if (d_polygon == null)
    {
      Graphics g = ((BackedCanvas)where).getBackingGraphics();
      g.drawLine(d_ptX, d_ptY, newX, newY);
    }
    else
    {
      d_polygon.addPoint(newX, newY);
    }

    // The point moves in both modes, so successive draws chain end to end.
    d_ptX = newX;
    d_ptY = newY;
  }
}

// end of RelDraw.java //
