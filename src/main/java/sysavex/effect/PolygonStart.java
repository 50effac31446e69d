package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

public class      PolygonStart extends Effect
{
  private Effect  d_effseq;

  public               PolygonStart(ByteSequence events)
                                throws EffectException,
                                       ArrayIndexOutOfBoundsException
  {
    d_effseq = new EffectSequence(events);
    // POLYGON_END marks the end of the polygon; any other terminator is a format error.
    switch (events.getByte())
    {
    case POLYGON_END:
      break;
    default:
      throw new EffectFormException("missing PolygonEnd after PolygonStart");
    }
  }

  public void         run(Component where)
                                throws EffectException
  {
  // A polygon is a series of absolute and relative moves and draws, which
  // this code represents as a series of points in an instance of POLYGON.
  // The polygon needs to start and finish at the same place.

    d_polygon = new Polygon();
    // The first vertex is the current point; nested RelMove and RelDraw effects add to d_polygon
    // instead of drawing.
    d_polygon.addPoint(d_ptX, d_ptY);
    d_effseq.run(where);
    int last = d_polygon.npoints - 1;
    // If the last vertex differs from the first, the polygon is closed by repeating the first
    // vertex.
    if ((d_polygon.xpoints[0] != d_polygon.xpoints[last]) ||
              (d_polygon.ypoints[0] != d_polygon.ypoints[last]))
      d_polygon.addPoint(d_polygon.xpoints[0], d_polygon.ypoints[0]);

    Graphics g = ((BackedCanvas)where).getBackingGraphics();
    g.fillPolygon(d_polygon);
    // Clearing d_polygon sends later draw effects back to drawing lines.
    d_polygon = null;
  }
}

// end of PolygonStart.java //
