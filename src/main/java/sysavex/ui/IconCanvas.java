package sysavex.ui;

import sysavex.main.Globals;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;

//
// class that provides the canvas on which icons will be shown
//
// the paint method draws the visible icons side by side, skipping
// the hidden ones
//

public class IconCanvas extends Canvas  {

    /**
     * 16-pixel icons are drawn scaled to 32, with a 4-pixel margin, so each slot is 40 square.
     */
    private final static int D_DRAWSIZE = 32;
    private final static int D_MARGIN = 4;
    private final static int D_WIDTH = D_DRAWSIZE + D_MARGIN + D_MARGIN;
    private final static int D_HEIGHT = D_DRAWSIZE + D_MARGIN + D_MARGIN;
    private final static int D_MAGIC_QUAN = 8; // minimal preferred icon-space
    
    public IconCanvas() {
    }
    
    private int m_countVisibles() {
	int i = 0;
	Enumeration e = Globals.theIcons.elements();
	while (e.hasMoreElements())
	    if (((Icon) e.nextElement()).getFlag())
		i++;
	return i;
    }

    public Dimension getPreferredSize() {
	int iconQuan = m_countVisibles();
	// At least 8 slots wide (320 pixels) even with few visible icons.
	if (iconQuan < D_MAGIC_QUAN)
	    iconQuan = D_MAGIC_QUAN;
	return new Dimension(iconQuan * D_WIDTH, D_HEIGHT);
    }
    
    public void paint(Graphics g) {
	int x = D_MARGIN; // initial position (relative)
	// Resizing inside paint lets the scroll pane follow the count of visible icons.
	setSize(getPreferredSize());
	Enumeration e = Globals.theIcons.elements();
	// Order follows the Cache enumeration; hidden icons leave no gap.
	while (e.hasMoreElements()) {
            Icon icon = (Icon) e.nextElement();
            if (icon.getFlag()) {
                g.drawImage(icon.getImage(), x, D_MARGIN, D_DRAWSIZE,
			    D_DRAWSIZE, this);
		x += D_WIDTH;
            }
	}
    }
}
