/*
 * Reads x, y and id as big-endian shorts plus a zero-terminated label, then adds a button to the
 * ButtonPanel using the shared button colours from Effect.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.ButtonPanel;

import java.awt.Component;

public class AddButton extends Effect {

	public AddButton( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_x = in.getShort();
		d_y = in.getShort();
		d_id = in.getShort();
		d_text = in.getString();
	}
	
	public void run( Component component ) throws EffectException {
	
		((ButtonPanel)component).addButton( d_id, d_text, d_x, d_y, d_buttonForeground, d_buttonBackground );	
	}
	
	private short d_x, d_y, d_id;
	private String d_text;
}
