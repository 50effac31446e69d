/*
 * Holds a fixed-size byte array with one cursor, d_index, that both the get methods and the append
 * methods read or write at and then advance, so reading and writing on the same object share one
 * position. Multi-byte values are big-endian, and strings are one byte per character ending in a
 * zero byte. Capacity changes only through expand and shrink; reading or writing past the end
 * throws ArrayIndexOutOfBoundsException, which Effect.extract turns into a form error.
 */
package sysavex.base;

public class ByteSequence {

	public ByteSequence( int size ) {
	
		d_allocsize = size;
		d_data = new byte[d_allocsize];
		d_index = 0;
	}
	
	/**
	 * Copies the whole array of other but starts the cursor at 0, whatever position other was at.
	 */
	public ByteSequence( ByteSequence other ) {
	
		d_allocsize = other.d_data.length;
		d_data = new byte[d_allocsize];
		d_index = 0;
		System.arraycopy( other.d_data, 0, d_data, 0, d_allocsize );
	}

	public int getIndex() {
	
		return d_index;
	}
	
	public int getSize() {
	
		return d_allocsize;
	}
	
	public boolean atEnd() {
	
		if( d_index < d_allocsize )
			return false;
		return true;
	}

	public byte peekByte() {
	
		return d_data[d_index];
	}
	
	public int getUnsignedByte() {
	
		int val;
		
		val = d_data[d_index] & 0xff;
		++ d_index;
		
		return val;
	}

	public byte getByte() {
	
		byte val;
		
		val = d_data[d_index];
		++ d_index;
		
		return val;
	}
	
	public short getShort() {
	
		int high, low;
		
		high = getUnsignedByte();
		low = getUnsignedByte();
		
		// Bytes 0xFF then 0xFE give 0xFFFE, which the short cast turns into -2; callers wanting 0
		// to 65535 mask the result with 0xffff.
		return( (short) ((high << 8) | low) );
	}
	
	public int getInt() {
	
		int byte1, byte2, byte3, byte4;

		byte1 = getUnsignedByte();
		byte2 = getUnsignedByte();
		byte3 = getUnsignedByte();
		byte4 = getUnsignedByte();
				
		return( (byte1 << 24) | (byte2 << 16) | (byte3 << 8) | byte4 );
	}
	
	public boolean getBoolean() {
	
		if( getByte() == 0 )
			return false;
		return true;
	}
	
	public byte[] getBlock( int count ) {
	
		// Assumes that count does not exceed the end of the sequence
	
		byte[] data;
		
		data = new byte[count];
		
		System.arraycopy( d_data, d_index, data, 0, count );
		
		d_index += count;
		
		return data;
	}

	public String getString() {
	
		int len;
		StringBuffer temp = new StringBuffer();
		
		len = d_data.length;
		// Each byte becomes the char of the same value, 0 to 255; the loop also stops at the array
		// end if no zero byte follows.
		while( (d_index < len) && (d_data[d_index] != 0) ) {
			temp.append( (char) (d_data[d_index] & 0xff) );
			++ d_index;
		}
		// Skips the terminator only when one was found.
		if( d_index < len )
			++ d_index;

		return temp.toString();
	}

	public byte[] getArray() {
	
		return d_data;
	}

	public void expand( int new_capacity ) {
	
		byte[] temp;
	
		if( new_capacity > d_allocsize ) {

			temp = new byte[new_capacity];
			System.arraycopy( d_data, 0, temp, 0, d_allocsize );
			d_data = temp;
			d_allocsize = new_capacity;
		}
	}
	
	/**
	 * Cuts the array down to the bytes before the cursor, so after appending it holds exactly what
	 * was written; the cursor then equals the size, so atEnd is true.
	 */
	public void shrink() {
	
		byte[] temp;
		
		if( d_allocsize > d_index ) {
		
			temp = new byte[d_index];
			System.arraycopy( d_data, 0, temp, 0, d_index );
			d_data = temp;
			d_allocsize = d_index;
		}
	}
	
	public void setIndex( int value ) {
	
		d_index = value;
	}
	
	public void appendByte( byte value ) {
	
		d_data[d_index] = value;
		++ d_index;
	}

	public void appendShort( short value ) {
	
		d_data[d_index] = (byte) (value >> 8);
		++ d_index;
		
		d_data[d_index] = (byte) value;
		++ d_index;
	}

	public void appendInt( int value ) {
	
		d_data[d_index] = (byte) (value >> 24);
		++ d_index;
		
		d_data[d_index] = (byte) (value >> 16);
		++ d_index;
		
		d_data[d_index] = (byte) (value >> 8);
		++ d_index;
		
		d_data[d_index] = (byte) value;
		++ d_index;
	}
	
	public void appendBoolean( boolean value ) {
	
		appendByte( (byte) (value ? 1 : 0) );
	}
	
	public void appendBlock( int count, byte[] values ) {
	
		int i;
		
		// Assumes that count does not exceed the end of the sequence
		
		for( i = 0; i < count; ++ i ) {
			d_data[d_index] = values[i];
			++ d_index;
		}
	}
		
	public void appendString( String value ) {
	
		int i, len;

		len = value.length();
		for( i = 0; i < len; ++ i ) {
			// The cast keeps only the low 8 bits of each char, and the string needs its length
			// plus one bytes of room.
			d_data[d_index] = (byte) value.charAt( i );
			++ d_index;
		}
		
		d_data[d_index] = 0;
		++ d_index;
	}
	
	private byte[] d_data;
	private int d_index;
	private int d_allocsize;
}
