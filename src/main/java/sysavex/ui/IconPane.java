package sysavex.ui;

import sysavex.main.Globals;

import java.awt.ScrollPane;
import java.util.Enumeration;

//
// class that provides a pane that holds icons (symbols)
// this is a utility class which does mostly scrolling and
// whatever, but it does little else
//
// so you don't have to manipulate the canvas directly,
// but rather refer to the icons by a number -- that happens because this
// is the 'boss class' of everything concerning icons
//

public class IconPane extends ScrollPane {

    public IconPane(int width, int height) {
	setSize(width, height);
	d_canvas = new IconCanvas();
	add(d_canvas);
    }
    
    public boolean iconExists(int id) {
	if (Globals.theIcons.getItem(id)== null)
	    return false;
	else
	    return true;
    }
    
    public void showNewIcon(int id, byte[] pattern, int intcolor) {
	// The canvas creates the image, so this needs the canvas to be displayable.
	Icon theIcon = new Icon(pattern, intcolor, d_canvas);
	// Same id replaces the old icon.
	Globals.theIcons.insertItem(id, theIcon);
	theIcon.setFlag(true);
	doLayout();
	d_canvas.repaint();
    }
    
    public void showNewIcon(int id, boolean monster, int intcolor) {
	Icon theIcon = new Icon(monster, intcolor, d_canvas);
	Globals.theIcons.insertItem(id, theIcon);
	theIcon.setFlag(true);
	doLayout();
	d_canvas.repaint();
    }
    
    public void deleteIcon(int id) {
	Globals.theIcons.removeItem(id);
	doLayout();
	d_canvas.repaint();
    }
    
    public void showIcon(int id) {
	// An unknown id gives null and throws here; check iconExists first.
	Icon theIcon = (Icon) Globals.theIcons.getItem(id);
	theIcon.setFlag(true);
	doLayout();
	d_canvas.repaint();
    }
    
    public void hideIcon(int id) {
	Icon theIcon = (Icon) Globals.theIcons.getItem(id);
	theIcon.setFlag(false);
	doLayout();
	d_canvas.repaint();
    }
    
    public void hideAllIcons() {
	Enumeration iconsEnum = Globals.theIcons.elements();
	while (iconsEnum.hasMoreElements()) {
	    ((Icon) iconsEnum.nextElement()).setFlag(false);
	}
	doLayout();
	d_canvas.repaint();
    }

    IconCanvas d_canvas;
}
