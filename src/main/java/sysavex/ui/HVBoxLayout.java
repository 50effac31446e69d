package sysavex.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

//
// layout manager for BoxFrame
//

public class HVBoxLayout implements LayoutManager {

    public final static short ALIGN_MIN = -1;
    public final static short ALIGN_MED = 0;
    public final static short ALIGN_MAX = 1;
    
    public HVBoxLayout(boolean vertical, short alignment, int border) {
	d_vertical = vertical;
	d_alignment = alignment;
	d_border = border;
	d_didlayout = false;
	d_size = new Dimension(0, 0); // to be set later
    }
    
    public void addLayoutComponent(String s, Component comp) {
	d_didlayout = false;
    }
    
    public void removeLayoutComponent(Component comp) {
	d_didlayout = false;
    }
    
    // the layout is computed once and reused until a component is
    // added or removed
    
    private void m_doLayout(Container parent) {
	int i, count, base, cross;
	Dimension pref;
	Insets insets;
	// Cached size is reused until a component is added or removed, so later size changes are not
	// seen.
	if (d_didlayout)
	    return ;
	// the border is used to ensure that there's empty space between
	// any element (also between the first/last element and the container
	// borders/edges)
	if (d_vertical) {
	    d_size.width = 0;
	    d_size.height = d_border;
	}
	else {
	    d_size.width = d_border;
	    d_size.height = 0;
	}
	// find out the needed space for the elements
	count = parent.getComponentCount();
	for (i = 0; i < count; i++) {
	    pref = parent.getComponent(i).getPreferredSize();
	    if (d_vertical) {
		// Cross-axis size is the widest child plus a gap on each side; the main axis sums children
		// plus one gap after each.
		cross = pref.width + d_border + d_border; 
		if (d_size.width < cross)
		    d_size.width = cross;
		d_size.height += pref.height + d_border;
	    }
	    else {
		cross = pref.height + d_border + d_border;
		if (d_size.height < cross)
		    d_size.height = cross;
		d_size.width += pref.width + d_border;
	    }
	}
	// add the space taken by the insets
	insets = parent.getInsets();
	d_size.width += insets.left + insets.right;
	d_size.height += insets.top + insets.bottom;
	//
	// place the components
	base = d_border;
	if (d_vertical)
	    base += insets.top;
	else
	    base += insets.left;
	for (i = 0; i < count; i++) {
	    Component comp = parent.getComponent(i);
	    pref = comp.getPreferredSize();
	    if (d_vertical) {
		if (d_alignment < 0) // alignment to left
		    cross = d_border + insets.left;
		else if (d_alignment > 0) // alignment to right
		    cross = d_size.width - pref.width - 
			d_border - insets.right;
		else // alignment to center
		    cross = (d_size.width - pref.width) / 2;		
		comp.setBounds(cross, base, pref.width, pref.height);
		base += pref.height + d_border;
	    }
	    else {
		if (d_alignment < 0) // alignment to top
		    cross = d_border + insets.top;
		else if (d_alignment > 0) // alignment to bottom
		    cross = d_size.height - pref.height - 
			d_border - insets.bottom;
		else // alignment to center
		    cross = (d_size.height + insets.top - insets.bottom - pref.height) / 2;		
		comp.setBounds(base, cross, pref.width, pref.height);
		base += pref.width + d_border;
	    }
	}
	d_didlayout = true;
    }
    
    public void layoutContainer(Container parent) {
	m_doLayout(parent);
    }
    
    // the minimum size is the same as the preferred size
    
    public Dimension minimumLayoutSize(Container parent) {
	return preferredLayoutSize(parent);
    }
    
    public Dimension preferredLayoutSize(Container parent) {
	m_doLayout(parent);
	// Copy handed out, so callers cannot change the cached size.
	return new Dimension(d_size);
    }
    
    boolean d_vertical;
    short d_alignment;
    int d_border;
    // stuff used for do layout
    boolean d_didlayout;
    Dimension d_size;

}
