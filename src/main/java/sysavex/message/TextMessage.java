/*
 * Prints a server text line, ignoring it during shutdown and skipping empty strings.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class TextMessage extends Message {
  TextMessage(ByteSequence sequence) {
    super(sequence);
  }

  public void process(Main main) {
    switch (Globals.sessionState) {
    case Globals.SESSION_SHUTDOWN:
      return;
    default:
      setIndex(D_LOC_TAIL);
      StringBuffer sb = new StringBuffer(getString());
      int npos = sb.length();
      if (npos == 0) {
        return;
      }
      // One trailing newline is cut because println adds its own, so "hi\n" prints as "hi" and
      // "hi\n\n" as "hi\n".
      --npos;
      if (sb.charAt(npos) == '\n') {
        sb.setLength(npos);
      }
      main.println(sb.toString());
    }
  }
}
