/*
 * Carries one Message as an AWT event from a given source component.
 */
package sysavex.event;

import sysavex.message.Message;

import java.awt.AWTEvent;
import java.awt.Component;

/** A MUD-client message becomes an event. */

public class MessageEvent
	extends AWTEvent
{
	/**
	 * The +3 keeps this ID apart from the line (+1) and thread-end (+2) event IDs.
	 */
	public final static int MESSAGE_EVENT_ID = AWTEvent.RESERVED_ID_MAX + 3;

	private Message d_message;

	public MessageEvent(Component comp, Message message)
	{
		super(comp,MESSAGE_EVENT_ID);
		d_message = message;
	}

	public Message getMessage()
	{
		return d_message;
	}
}
