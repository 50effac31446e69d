/*
 * Shows a 16 by 16 cursor icon over a double-buffered drawing. The cursor is drawn only on screen
 * in paint, on top of the backing image, so moving or hiding it never changes the drawing.
 * Changing the pattern or the colour rebuilds the Icon, and each move is clamped before the
 * repaint.
 */
package sysavex.ui;

import sysavex.main.Globals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

//
// backed canvas over which a movable icon (cursor) can be shown
//

public class IconedCanvas extends BackedCanvas {

    private final static byte[] D_X_CURSOR = {64, 2, -32, 7, 112, 14, 56,
						  28, 28, 56, 14, 112, 7,
						  -32, 3, -64, 3, -64, 7,
						  -32, 14, 112, 28, 56, 56,
						  28, 112, 14, -32, 7, 64, 2};
    
    public IconedCanvas(Font font, int width, int height) {
	super(font, width, height);
	d_iconx = width / 2;
	d_icony = height / 2;
	d_iconPattern = D_X_CURSOR;
	// The cursor starts red (0xFF0000) at the canvas centre and stays hidden until showIcon(true).
	d_iconColor = 255 << 16;
	d_icon = new Icon(d_iconPattern, d_iconColor, this);
    }
    
    public void addNotify() {
	// The backing graphics exist only after super.addNotify; pen 0 supplies the background and the
	// current pen the drawing colour.
	super.addNotify();
	setBackground(new Color(Globals.thePenSet.getColorint(0)));
	int cp = Globals.thePenSet.getCurrentPen();
	getBackingGraphics().setColor(new Color(Globals.thePenSet.getColorint(cp)));
    }
    
    public void setIconPattern(byte[] pattern) {
	d_iconPattern = pattern;
	d_icon = new Icon(d_iconPattern, d_iconColor, this);
	if (d_showIcon)
	    repaint();
    }
    
    public void setIconColor(int intcolor) {
	d_iconColor = intcolor;
	d_icon = new Icon(d_iconPattern, d_iconColor, this);
	if (d_showIcon)
	    repaint();
    }
    
    public void moveIcon(int x, int y) {
	d_iconx = x;
	d_icony = y;
	m_fixIconLoc();
	if (d_showIcon)
	    repaint();
    }
    
    public void moveIconRelative(int dx, int dy) {
	d_iconx += dx;
	d_icony += dy;
	m_fixIconLoc();
	if (d_showIcon)
	    repaint();
    }
    
    /**
     * Clamps the icon's top-left corner into 0..width and 0..height, so the image can still run
     * past the right or bottom edge; on a 200 by 100 canvas, (-5, 170) becomes (0, 100).
     */
    private void m_fixIconLoc() {
	Dimension size = getSize();
	if (d_iconx < 0) 
	    d_iconx = 0;
	if (d_icony < 0) 
	    d_icony = 0;
	if (d_iconx > size.width)
	    d_iconx = size.width;
	if (d_icony > size.height)
	    d_icony = size.height;
    }
    
    public void showIcon(boolean flag) {
	if (d_showIcon != flag) {
	    d_showIcon = flag;
	    repaint();
	}
    }
    
    public void paint(Graphics g) {
	super.paint(g);
	if (d_showIcon && d_icon != null)
	    g.drawImage(d_icon.getImage(), d_iconx, d_icony, this);
    }
    
    /**
     * Skips the default clear to the background, so a repaint goes straight to the backing image
     * and the cursor without flicker.
     */
    public void update(Graphics g) {
	paint(g);
    }
    
    private Icon d_icon;
    private byte[] d_iconPattern;
    private int d_iconColor;
    private int d_iconx;
    private int d_icony;
    
    private boolean d_showIcon = false;
}
