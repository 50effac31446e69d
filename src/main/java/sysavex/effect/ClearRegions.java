/*
 * Takes no operands; run empties the global region table, dropping every region that AddRegion
 * stored.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class ClearRegions extends Effect {

	public ClearRegions( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
	}
	
	public void run( Component component ) throws EffectException {
	
		Globals.theRegions.clear();
	}
}
