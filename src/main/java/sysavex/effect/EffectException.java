/*
 * Unchecked exception for failures while running an effect, with an optional message.
 */
package sysavex.effect;

public class EffectException extends RuntimeException {

	public EffectException() {
	
		super();
	}
	
	public EffectException( String msg ) {
	
		super( msg );
	}
}
