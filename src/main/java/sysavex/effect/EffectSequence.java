/*
 * Parses effects until the stream ends or the next byte is ELSE, FI or POLYGON_END, which it peeks
 * at but leaves for the enclosing parser, then runs the parsed effects in order.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;
import java.util.Vector;

public class EffectSequence extends Effect {

	public EffectSequence( ByteSequence in ) {
	
		byte next;
	
		while( true ) {
			if( in.atEnd() )
				return;
			next = in.peekByte();
			if( (next == ELSE) || (next == FI) || (next == POLYGON_END) )
				return;
			d_seq.addElement( Effect.extract( in ) );
		}
	}
	
	public void run( Component component ) throws EffectException {
	
		int i, len = d_seq.size();
	
		for( i = 0; i < len; ++ i )
			((Effect) d_seq.elementAt( i )).run( component );
	}

	private Vector d_seq = new Vector();
}
