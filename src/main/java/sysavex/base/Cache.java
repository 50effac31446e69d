/*
 * Hashtable whose int keys are boxed to Integer by each helper, starting with capacity 1000 and
 * load factor 0.6.
 */
package sysavex.base;

import java.util.Hashtable;

public class Cache extends Hashtable {

	public Cache() {
	
		super( 1000, 0.6f );
	}
	
	public Object getItem( int key ) {
	
		return get( new Integer(key) );
	}
	
	public boolean hasKey( int key ) {
	
		return containsKey( new Integer(key) );
	}
	
	public void insertItem( int key, Object item ) {

		put( new Integer(key), item );
	}
	
	public void removeItem( int key ) {

		remove( new Integer(key) );
	}
}
