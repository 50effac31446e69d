/*
 * Decodes a reset effect that carries no data, so its constructor reads nothing from the byte
 * sequence.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;

public class VReset
	extends Effect
{
	public VReset(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
	}

	public void run(Component comp)
		throws EffectException
	{
		throw new EffectException("v-reset-effect not implemented");
	}
}
