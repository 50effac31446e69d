/*
 * Takes no operands; run clears the whole backing canvas, using the component's size at the moment
 * it runs.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Dimension;

public class Clear extends Effect {

	public Clear( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
	}
	
	public void run( Component component ) throws EffectException {
	
		Dimension size = component.getSize();
		((BackedCanvas) component).getBackingGraphics().clearRect( 0, 0, size.width, size.height );
	}
}
