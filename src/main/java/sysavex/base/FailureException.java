/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package sysavex.base;

public class FailureException extends RuntimeException {

	public FailureException() {
	
		super();
	}
	
	public FailureException( String msg ) {
	
		super( msg );
	}
}
