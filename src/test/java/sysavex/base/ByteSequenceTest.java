/*
 * Checks that ByteSequence writes shorts and ints big-endian and reads them back signed, and that
 * getString stops after a zero byte or at the end of the data.
 */
package sysavex.base;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ByteSequenceTest {

	@Test
	public void numbersAreBigEndianAndReadBackWithTheirSign() {
		ByteSequence seq = new ByteSequence(7);
		seq.appendShort((short) 0xfffe);
		seq.appendInt(0x89abcdef);
		seq.appendBoolean(true);
		assertArrayEquals(new byte[] {(byte) 0xff, (byte) 0xfe, (byte) 0x89, (byte) 0xab, (byte) 0xcd,
			(byte) 0xef, 1}, seq.getArray());
		seq.setIndex(0);
		// The short written as 0xfffe comes back as -2.
		assertEquals(-2, seq.getShort());
		assertEquals(0x89abcdef, seq.getInt());
		assertTrue(seq.getBoolean());
		assertTrue(seq.atEnd());
	}

	@Test
	public void stringsEndAtTheirZeroOrTheEnd() {
		ByteSequence seq = new ByteSequence(6);
		seq.appendString("ab");
		seq.appendByte((byte) 'c');
		seq.appendByte((byte) 'd');
		seq.setIndex(0);
		assertEquals("ab", seq.getString());
		// The index moves past "ab" and its zero byte, so it is 2 + 1 = 3.
		assertEquals(3, seq.getIndex());
		assertEquals("cd", seq.getString());
		assertTrue(seq.atEnd());
	}
}
