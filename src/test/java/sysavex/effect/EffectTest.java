/*
 * Checks that Effect.extract refuses malformed byte streams with an EffectFormException whose
 * message names the fault. It also checks that running a call to an id missing from
 * Globals.theEffects throws EffectException.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.base.Cache;
import sysavex.main.Globals;

import java.util.HexFormat;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class EffectTest {

	/**
	 * Spaces in the hex are dropped, and the bytes go into a sequence of exactly their length with
	 * the index rewound to 0, so extract sees the whole stream.
	 */
	private static Effect extract(String hex) {
		byte[] bytes = HexFormat.of().parseHex(hex.replace(" ", ""));
		ByteSequence seq = new ByteSequence(bytes.length);
		seq.appendBlock(bytes.length, bytes);
		seq.setIndex(0);
		return Effect.extract(seq);
	}

	private static void refused(String hex, String why) {
		assertEquals(why, assertThrows(EffectFormException.class, () -> extract(hex)).getMessage());
	}

	@Test
	public void malformedStreamsAreRefused() {
		refused("01", "unmatched ELSE");
		refused("02", "unmatched FI");
		refused("25", "unmatched POLYGON_END");
		// 0x63 is 99, the number the message shows.
		refused("63", "unknown effect kind 99");
		// Kind 0x21 is followed by only two bytes, so the stream ends before its data is complete.
		refused("21 0014", "EOS while extracting effect");
		refused("03 25", "missing FI after IfFound");
		refused("03 01 01", "extra ELSE parsing IfFound");
		refused("24 02", "missing PolygonEnd after PolygonStart");
	}

	@Test
	public void callOfAnUndefinedIdFails() {
		Globals.theEffects = new Cache();
		// Kind 06 with id 0x0000002a, that is 42, runs against a fresh empty Cache, so the id
		// can't be found.
		Effect call = extract("06 0000002a");
		assertEquals("can't call #42", assertThrows(EffectException.class, () -> call.run(null)).getMessage());
	}
}
