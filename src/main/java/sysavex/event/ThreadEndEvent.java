package sysavex.event;

import java.awt.AWTEvent;
import java.awt.Component;

/** Signals the end of a thread. */

public class ThreadEndEvent
	extends AWTEvent
{
	/**
	 * Shares the range above RESERVED_ID_MAX with the other custom events and must stay unique.
	 */
	public final static int THREAD_END_EVENT_ID = AWTEvent.RESERVED_ID_MAX + 2;

	public ThreadEndEvent(Component comp)
	{
		super(comp,THREAD_END_EVENT_ID);
	}
}
