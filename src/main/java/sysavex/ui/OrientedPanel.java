package sysavex.ui;

import java.awt.Panel;

//
// class that provides a panel whose elements are oriented in the same
// direction
//

public class OrientedPanel extends Panel {
    
    public OrientedPanel(boolean vertical, short alignment) {
	// Same 2-pixel gap as the frame's top level layout.
	setLayout(new HVBoxLayout(vertical, alignment, 2));
    }

}
