package sysavex.ui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

//
// super class for Canvases that use a backing image (double buffering)
//

public class BackedCanvas extends Canvas {

    public BackedCanvas(Font font, int x, int y) {
	super();
	setFont(font);
	setSize(x, y);
	d_backing = null;
    }
    
    // the backing image can only be created once the peer exists

    public void addNotify() {
	// Calling super first creates the peer; createImage returns null before that, so the backing
	// image would fail.
	super.addNotify();
	Dimension size;
	size = getSize();
	// the backing image should be of the same size
	d_backing = createImage(size.width, size.height);
	// Pen changes draw through this Graphics, so it must stay tied to the backing image; it is
	// null until addNotify.
	d_backGraphics = d_backing.getGraphics();
    }
    
    public Graphics getBackingGraphics() {
	return d_backGraphics;
    }
    
    // copy the source rectangle of the image into the destination
    // rectangle of the backing image
    public void replaceImage(Image
			     source, int sx1, int sy1, int sx2, int sy2,
			     int dx1, int dy1, int dx2, int dy2) {
	// AWT takes destination corners before source corners, the reverse of this method's order.
	getBackingGraphics().drawImage(source, 
				       dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2,
				       null);
	repaint();
    }
    
    public void paint(Graphics g) {
	// Copies the whole backing image; the canvas shows nothing new until repaint.
	g.drawImage(d_backing, 0, 0, null);
    }
    
    private Image d_backing;
    private Graphics d_backGraphics;
}
