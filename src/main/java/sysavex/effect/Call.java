/*
 * Runs another effect stored in the global effects table under an int key, looking it up the first
 * time it runs and keeping it afterwards.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class Call extends Effect {

	public Call( ByteSequence in ) throws EffectException, ArrayIndexOutOfBoundsException {
	
		d_key = in.getInt();
	}
	
	public void run( Component component ) throws EffectException {
	
		// The lookup waits until run, so the target may be stored after this Call is parsed; once
		// found it is kept, so a later replacement under the same key is not seen.
		if( d_body == null ) {
			try {
				d_body = (Effect) Globals.theEffects.getItem( d_key );
			}
			catch( ClassCastException e ) {
				throw new EffectException( "not an effects proc @#" + d_key );
			}
			if( d_body == null )
				throw new EffectException( "can't call #" + d_key );
		}
		
		d_body.run( component );
	}
	
	private Effect d_body = null;
	private int d_key;
}
