/*
 * Reads a kind byte and a four-byte id, consuming the effect's five operand bytes so the next
 * effect is parsed from the right position.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class Abort extends Effect {

	public Abort( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_kind = in.getByte();
		d_id = in.getInt();
	}
	
	public void run( Component component ) throws EffectException {
	
	}
	
	private byte d_kind;
	private int d_id;
}
