package sysavex.main;

import sysavex.base.ByteSequence;

/** Formats data for debugging purposes.
  *
  * This is used by the LogFile object.
  *
  * Lines in the output are stated as "x:" followed
  * by lines with hexadecimal digits, or blanks.
  * x is a character that may be 'i' 'o' 'x' for input, output, exceptional.
  */

public class LogFormatter
{
	private static char[] d_hex = {
		'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
		};

	/**
	 * Example of the grouping: bytes 0-1, 2-5, 6, then 7-9 form the header. Data lines start at
	 * byte 10, and bytes 10, 30, 50 and so on each begin a new indented line.
	 */
	public static String formatByteSequence(
		char type,
		ByteSequence data)
	{
		/* format the bytes in the buffer with white space:
		 * the header bytes are grouped as two, four, one and
		 * three bytes, after that the bytes are grouped by four,
		 * twenty bytes on each following line.
		 */
		StringBuffer result = new StringBuffer();
		result.append(type);
		result.append(':');

		byte buffer[] = data.getArray();
		for (int i=0; i<buffer.length; i++) {
			if (i < 8) {
				/* good enough for header
				 */
				if (i ==0 || i == 2 || i == 6 || i==7 || i==8)
					result.append(' ');
			} else {
				// Bytes 8 and 9 get no separator, so they join byte 7.
				if (i % 20 == 10)
					result.append("\n   ");
				else if (i % 4 == 2)
					result.append(' ');
			}
			// The mask drops the sign bits that come from shifting a negative byte.
			result.append(d_hex[(buffer[i] >> 4) & 0xf]);
			result.append(d_hex[buffer[i] & 0xf]);
		}
		result.append('\n');

		return result.toString();
	}
}
