package sysavex.ui;

import sysavex.base.Cache;
import sysavex.event.LineEvent;
import sysavex.event.MessageEvent;
import sysavex.event.ThreadEndEvent;
import sysavex.main.Globals;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Enumeration;

//
// class that provides a frame and contains the all the UI elements
// (text areas, etc.)
//
// each UI element has an id number in all BoxFrames
// this allows to manipulate elements by setting this id number
// instead of holding a reference to them
// you just ask the BoxFrame to give you a reference to the element
// with that id
//

public class BoxFrame extends Frame {

    public final static short ALIGN_MIN = -1;
    public final static short ALIGN_MED = 0;
    public final static short ALIGN_MAX = 1;

    public final static int PROMPTED_TEXT = 1;
    public final static int GENERAL_TEXT = 2;
    public final static int ICON_PANE = 3;
    public final static int ICONED_CANVAS = 4;
    public final static int BUTTON_PANEL = 5;
    
    public BoxFrame() {
	super("SysaVex client");
	setSize(800, 800);
	// Ids are ints looked up in the Cache; an unused id gives null from the typed getters.
	d_uiItems = new Cache();
	// insert this frame as the item with id 0 -- this allows to
	// create frames that are 'containers' of themselves
	d_uiItems.insertItem(0, this);
	d_defPrompt = null;
	d_defText = null;
	d_defIcons = null;
    }
    
    public Enumeration getEnumeration() {
	return d_uiItems.elements();
    }
    
    public Component getBoxComponent(int id) {
	return (Component) d_uiItems.getItem(id);
    }
    
    public PromptedText getPromptedText(int id) {
	return (PromptedText) d_uiItems.getItem(id);
    }
    
    public GeneralText getGeneralText(int id) {
	return (GeneralText) d_uiItems.getItem(id);
    }
    
    public IconPane getIconPane(int id) {
	return (IconPane) d_uiItems.getItem(id);
    }
    
    public IconedCanvas getIconedCanvas(int id) {
	return (IconedCanvas) d_uiItems.getItem(id);
    }
    
    public ButtonPanel getButtonPanel(int id) {
	return (ButtonPanel) d_uiItems.getItem(id);
    }
    
    // obtaining rapid references
    
    public PromptedText getDefaultPromptedText() {
	return d_defPrompt;
    }
    
    public GeneralText getDefaultGeneralText() {
	return d_defText;
    }
    
    public IconPane getDefaultIconPane() {
	return d_defIcons;
    }
    
    //
    // boxframe constructor methods
    //
    // first thing is to call addContainer to lay out the
    // box frame, afterward you can
    // add the components into the existing containers
    //
    
    // add an OrientedPanel to the boxframe, you have to specify the
    // container it to add it into (note that if that container does
    // not exist the method fails!), the orientation of the elements that
    // the added container will contain, the alignment, and an id number
    
    public void addContainer(int containerId,
			     int newContainerId,
			     boolean vertical, 
			     short alignment) {
	// For id 0 this is the frame itself, stored in the constructor.
	Container container = (Container) getBoxComponent(containerId);
	if (containerId == 0) {
	    // Id pair (0, 0) only installs the frame's layout and adds no panel, so call it before
	    // anything else.
	    if (newContainerId == 0) { // first container: use this as layout mgr
		// Gap of 2 pixels, the same as OrientedPanel uses.
		setLayout(new HVBoxLayout(vertical, alignment, 2));
		return;
	    }
	}
	else {
	    // check that the supposed container is really a container!
	    // otherwise adding would destroy the existing containers...
	    if(!(container instanceof OrientedPanel))
		throw new IllegalArgumentException("adding to non-container");
	}
	// Checking the id before inserting keeps an existing element from being replaced in the table
	// while still in the layout.
	if (getBoxComponent(newContainerId) != null)  // used id?
	    throw new IllegalArgumentException("container id already used");
	// construct new container, insert in table ...
	OrientedPanel panel = new OrientedPanel(vertical, alignment);
	// If container is null here, the add below throws after the id is already taken.
	d_uiItems.insertItem(newContainerId, panel);
	// ... and insert in the layout
	container.add(panel);
    }

    // add a new component to the boxframe, you have still to specify
    // the container in which the new component has to be added (note that
    // if that container does not exist the method fails), the
    // component id, and the dimensions of the component

    public void addComponent(int containerId, 
			     int newComponentId, 
			     int componentKind,
			     short dim1,
			     short dim2) {
	Container container = (Container) getBoxComponent(containerId);
	// Id 0 is the frame, which is a Container but not an OrientedPanel, so the check is skipped
	// for it.
	if (containerId != 0) {
	    // check that the supposed container is really a container!
	    // otherwise adding would destroy the existing containers...
	    if(!(container instanceof OrientedPanel))
		throw new IllegalArgumentException("adding to non-container");
	}
	Component component;
	if (getBoxComponent(newComponentId) != null)  // used id?
	    throw new IllegalArgumentException("container id already used");
	// construct and fill in new component
	switch (componentKind) {
	case PROMPTED_TEXT:
	    component = new PromptedText(Globals.theFixedFont, dim1);
	    // The first text of each kind becomes the default; later ones are reachable only by id.
	    if (d_defPrompt == null)
		d_defPrompt = (PromptedText) component;
	    break;
	case GENERAL_TEXT:
	    component = new GeneralText(Globals.theFixedFont, dim1, dim2);
	    if (d_defText == null)
		d_defText = (GeneralText) component;
	    break;
	case ICON_PANE:
	    // Unlike the text kinds, every new icon pane replaces the default, so the last one wins.
	    d_defIcons = new IconPane(dim1, dim2);
	    component = d_defIcons;
	    break;
	case ICONED_CANVAS:
	    component = new IconedCanvas(Globals.theFixedFont, dim1, dim2);
	    // Mouse clicks on the canvas go to the main object.
	    component.addMouseListener(Globals.theMain);
	    break;
	case BUTTON_PANEL:
	    component = new ButtonPanel(Globals.theFixedFont, dim1, dim2);
	    break;
	default:
	    throw new IllegalArgumentException("invalid component kind");
	}
	// insert the component in the component list ...
	d_uiItems.insertItem(newComponentId, component);
	// ... and in the layout
	container.add(component);
    }

    // make the boxframe visible, enable its event handling and set up the
    // icon pane

    public void makeFrame() {
	pack();
	setVisible(true);
	enableEvents(AWTEvent.FOCUS_EVENT_MASK);
	// Icon calls then go through the default pane, so call this after all components are added.
	Globals.theIconPane = d_defIcons;
    }


    /**
     * Only these three custom events are handled; any other event, including focus, is dropped and
     * not passed to super.
     */
    public void processEvent(AWTEvent e) {
	if (e instanceof LineEvent)
	    Globals.theMain.processLineEvent((LineEvent) e);
	else if (e instanceof MessageEvent)
	    Globals.theMain.processMessageEvent((MessageEvent) e);
	else if (e instanceof ThreadEndEvent)
	    Globals.theMain.processThreadEndEvent((ThreadEndEvent) e);
    }

    private Cache d_uiItems;
    private PromptedText d_defPrompt;
    private GeneralText d_defText;
    private IconPane d_defIcons;

}
