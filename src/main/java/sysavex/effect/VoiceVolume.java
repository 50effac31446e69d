/*
 * Decodes a voice volume effect by taking one 16-bit value from the byte sequence and keeping it
 * as a signed short.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class VoiceVolume
	extends Effect
{
	private short d_volume;

	public VoiceVolume(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
		d_volume = bs.getShort();
	}

	public void run(Component comp)
		throws EffectException
	{
		throw new EffectException("voice-volume-effect not implemented");
	}
}
