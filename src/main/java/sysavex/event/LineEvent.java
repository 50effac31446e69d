/*
 * Wraps one text line as an AWT event with a given source component and a local flag.
 */
package sysavex.event;

import java.awt.AWTEvent;
import java.awt.Component;

/** A text line becomes an event. */

public class LineEvent
	extends AWTEvent
{
	/**
	 * The +1 keeps this ID apart from the thread-end (+2) and message (+3) event IDs.
	 */
	public final static int LINE_EVENT_ID = AWTEvent.RESERVED_ID_MAX + 1;

	private String d_line;
	private boolean d_local;

	public LineEvent(Component comp, String line, boolean local)
	{
		super(comp,LINE_EVENT_ID);
		d_line = line;
		d_local = local;
	}

	public String getLine()
	{
		return d_line;
	}

	public boolean isLocal()
	{
		return d_local;
	}
}
