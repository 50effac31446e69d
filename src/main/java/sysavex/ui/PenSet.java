/*
 * Holds 256 pen colours as ARGB ints, along with the index of the current pen. Whenever the
 * current pen's colour may have changed, it pushes that colour into the backing graphics of every
 * BackedCanvas the frame lists, and pen 0 also becomes their background.
 */
package sysavex.ui;

import sysavex.main.Globals;

import java.awt.Color;
import java.util.Enumeration;

//
// class that provides an implementation of the pen-set
//

public class PenSet {
    
    public final static int PEN_QUAN_LG = 8;
    public final static int PEN_QUAN = 1 << PEN_QUAN_LG; // number of pens
    
    public PenSet() {
	m_initPens();
	d_currentPen = 0;
    }
    
    private void m_initPens() {
	System.arraycopy(D_DEFAULT_COLORS, 0, d_penColors, 0, PEN_QUAN);
    }
    
    private void m_prepareDrawing() {
	Color future = new Color(d_penColors[d_currentPen]);
	// Items that are not a BackedCanvas, such as the frame itself and its panels, fail the cast
	// and are skipped.
	Enumeration elements = Globals.theFrame.getEnumeration();
	while(elements.hasMoreElements()) {
	    try {
		BackedCanvas canvas = (BackedCanvas) elements.nextElement();
		canvas.getBackingGraphics().setColor(future);
		if (d_currentPen == 0)
		    canvas.setBackground(future);
	    }
	    catch (ClassCastException e) {
		// not a BackedCanvas: skip it
	    }
	}
    }
    
    public void resetPens() {
	m_initPens();
	m_prepareDrawing();
    }
    
    public int getCurrentPen() {
	return d_currentPen;
    }
    
    public int getColorint(int pen) {
	return d_penColors[pen];
    }
    
    // filters arguments
    public void setCurrentPen(int pen) {
	// An out-of-range pen is ignored here, while setPen and getColorint index the array unchecked.
	if (pen >= 0 && pen < PEN_QUAN) {
	    d_currentPen = pen;
	    m_prepareDrawing();
	}
    }
    
    public void setPen(int pen, int intcolor) {
	// The alpha byte is forced to opaque; a pen that is not current, even pen 0, is stored without
	// updating the canvases.
	d_penColors[pen] = 0xff000000 | intcolor;
	if (pen == d_currentPen)
	    m_prepareDrawing();
    }
    
    ///////////////////////////////////////////////////////////
    
    private int[] d_penColors = new int[PEN_QUAN];
    private int d_currentPen;
    private static final int[] D_DEFAULT_COLORS = new int[PEN_QUAN];
    
    // default palette: a 6x7x6 color cube followed by four grays
    
    static {
	int i = 0;
	for (int r = 0; r < 6; r++) { // starting with black
	    // The pen index is r*42 + g*6 + b, so the cube fills pens 0..251; green step 3 gives
	    // 255*3/6 = 127, and the shift applies after the division.
	    int r_value = 255 * r / 5 << 16;
	    for (int g = 0; g < 7; g++) {
		int g_value = 255 * g / 6 << 8;
		for (int b = 0; b < 6; b++) { // starting with blue
		    int b_value = 255 * b / 5;
		    D_DEFAULT_COLORS[i] = 0xFF000000 + r_value + g_value +
			b_value;
		    i++;
	       }
	   }
	}
	D_DEFAULT_COLORS[252] = 0xFF444444;
	D_DEFAULT_COLORS[253] = 0xFF888888;
	D_DEFAULT_COLORS[254] = 0xFFCCCCCC;
	D_DEFAULT_COLORS[255] = Color.white.getRGB();
    }

}
