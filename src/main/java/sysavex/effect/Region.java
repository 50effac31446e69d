package sysavex.effect;

import java.awt.Component;

// The Region class describes a rectangular region on the screen.
// A window flush against the left and top edges of the screen has (0,0) coordinates.

public class      Region
{
  /**
   * Coordinates are screen-relative, with (0,0) at the top-left.
   */
  private java.awt.Rectangle  d_rect;
  private Component           d_comp;

  public               Region(int x, int y, int width, int height,
                                            Component component)
  {
    // The rectangle is created here and returned by getRectangle as the same object each time.
    d_rect = new java.awt.Rectangle(x, y, width, height);
    d_comp = component;
  }

  public Component    getComponent()
  {
    return d_comp;
  }

  public java.awt.Rectangle getRectangle()
  {
    return d_rect;
  }
}

// end of Region.java //
