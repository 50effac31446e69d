/*
 * Takes no operands; run removes every button from the ButtonPanel it is given.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.ButtonPanel;

import java.awt.Component;

public class ClearButtons extends Effect {

	public ClearButtons( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
	}
	
	public void run( Component component ) throws EffectException {
	
		((ButtonPanel)component).clearButtons();
	}
}
