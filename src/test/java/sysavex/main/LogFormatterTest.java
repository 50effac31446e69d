/*
 * Checks that formatByteSequence splits the ten header bytes 2, 4, 1, 3 after the tag, then prints
 * the tail four bytes a group, five groups an indented line.
 */
package sysavex.main;

import sysavex.base.ByteSequence;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LogFormatterTest {

	@Test
	public void headerIsGroupedByFieldAndTailByFourTwentyALine() {
		ByteSequence seq = new ByteSequence(34);
		for (int i = 0; i < 34; i++)
			seq.appendByte((byte) i);
		assertEquals("x: 0001 02030405 06 070809\n   0a0b0c0d 0e0f1011 12131415 16171819 1a1b1c1d\n   1e1f2021\n",
			LogFormatter.formatByteSequence('x', seq));
	}
}
