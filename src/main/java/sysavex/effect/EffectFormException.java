/*
 * Unchecked exception for malformed effect bytes, not a subclass of EffectException.
 */
package sysavex.effect;

public class EffectFormException extends RuntimeException {
	
	public EffectFormException() {
	
		super();
	}
	
	public EffectFormException( String msg ) {
	
		super( msg );
	}
}
