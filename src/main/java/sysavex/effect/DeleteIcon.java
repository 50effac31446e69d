/*
 * Reads an int icon id and removes that icon from the global IconPane, or prints a diagnostic when
 * no pane exists.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class DeleteIcon extends Effect {

	public DeleteIcon( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_id = in.getInt();
	}
	
	public void run( Component component ) throws EffectException {
	
		if( Globals.theIconPane == null )
			Globals.theMain.printdiag( "DeleteIcon but no IconPane" );
		else
			Globals.theIconPane.deleteIcon( d_id );
	}

	private int d_id;
}
