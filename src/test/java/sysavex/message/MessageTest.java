/*
 * Checks Crypt's password blocks against the static session key, and how Message.receive reads a
 * 10-byte header and its tail from a stream. Each test first installs a LogFile with no file.
 */
package sysavex.message;

import sysavex.main.Globals;
import sysavex.main.LogFile;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HexFormat;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageTest {

	@Before
	public void noLogFile() {
		Globals.logFile = new LogFile(null);
	}

	@Test
	public void passwordsDecryptOnlyUnderTheirSessionKey() {
		Message.setSessionKey(0x01020304);
		byte[] block = Crypt.encrypt("secret");
		// Even a six-character password fills a 20-byte block, and 20 characters still fit.
		assertEquals(20, block.length);
		assertEquals("secret", Crypt.decrypt(block.clone()));
		assertEquals("abcdefghijklmnopqrst", Crypt.decrypt(Crypt.encrypt("abcdefghijklmnopqrst")));
		// A session key that differs by one makes the same block decrypt to something else.
		Message.setSessionKey(0x01020305);
		assertNotEquals("secret", Crypt.decrypt(block));
	}

	private static Message receive(String hex) throws IOException {
		return Message.receive(new BufferedInputStream(new ByteArrayInputStream(HexFormat.of().parseHex(hex))));
	}

	@Test
	public void receiveReadsWholeMessagesOnly() throws IOException {
		// The header is tail length 3, key 5, kind 04, flag 01 and parmint 7, followed by the tail
		// "hi" and its zero byte.
		Message msg = receive("0003000000050401000768690000");
		assertTrue(msg instanceof TextMessage);
		assertEquals(5, msg.getKey());
		assertTrue(msg.getFlag());
		assertEquals(7, msg.getParmint());
		msg.setIndex(10);
		assertEquals("hi", msg.getString());

		// The header promises 5 tail bytes but only 2 follow, so no message is returned.
		assertNull(receive("00050000000504010007"  + "6869"));
		// Four bytes are fewer than a header, and an empty stream gives null too.
		assertNull(receive("00000000"));
		assertNull(receive(""));
		// Kind 0x7f, with key 10, is read as an IgnoreMessage rather than refused.
		assertTrue(receive("00000000000a7f000000") instanceof IgnoreMessage);
	}
}
