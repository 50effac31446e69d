/*
 * Shifts the current point by a signed offset, read in long (16-bit) or short (8-bit) form,
 * without drawing anything.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class      RelMove extends Effect
{
  private short   d_x;
  private short   d_y;

  public               RelMove(ByteSequence events, boolean long_form)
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
      // Bytes stay signed here, so a short-form offset ranges from -128 to 127.
      d_x = events.getByte();
      d_y = events.getByte();
    }
  }

  public void         run(Component where)
                          throws EffectException
  {
    d_ptX += d_x;
    d_ptY += d_y;

    // In polygon mode the last vertex is overwritten rather than a new one added. A move right
    // after PolygonStart therefore relocates the polygon's starting vertex.
    if (d_polygon != null)
    {
      int last = d_polygon.npoints - 1;
      d_polygon.xpoints[last] = d_ptX;
      d_polygon.ypoints[last] = d_ptY;
    }
  }
}

// end of RelMove.java //
