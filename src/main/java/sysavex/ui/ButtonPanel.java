package sysavex.ui;

import sysavex.base.Cache;
import sysavex.main.Globals;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;

//
// class that contains buttons placed at absolute positions;
// each button is referenced by an id
//

public class ButtonPanel extends Panel {
    
    
    public ButtonPanel(Font font, int width, int height) {
	// No layout manager, so buttons stay at the absolute positions given to addButton.
	setLayout(null);
	setSize(width, height);
	setFont(font);
	d_buttons = new Cache();
    }
    
    public void addButton(int id, String label, int x, int y, int fg, int bg) {
	// create the button
	Button button = new Button(label);
	// The listener tells buttons apart by this command, e.g. id 7 gives "Button#7".
	button.setActionCommand("Button#" + id);
	// setting size, color and visualization
	button.setSize(8 + Globals.theFontMetrics.stringWidth(label), 
		       4 + Globals.theFontMetrics.getHeight());
	button.setForeground(new Color(Globals.thePenSet.getColorint(fg)));
	button.setBackground(new Color(Globals.thePenSet.getColorint(bg)));
	button.setLocation(x, y);
	button.addActionListener(Globals.theMain);
	add(button);
	button.setVisible(true);
	validate();
	// Reusing an id replaces the table entry but leaves the old button shown.
	d_buttons.insertItem(id, button);
    }
    
    public void removeButton(int id) {
	// get the button ...
	Button button = (Button) d_buttons.getItem(id);
	// don't remove if not existent
	if (button != null) {
	    d_buttons.removeItem(id);
	    remove(button);
	    repaint();
	}
    }

    public void clearButtons() {
	d_buttons.clear();
	removeAll();
	repaint();
    }

    private Cache d_buttons;
    
}
