/*
 * Replaces the client prompt with the string at the start of the message tail, except while the
 * session is shutting down.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class SetPrompt extends Message {
  SetPrompt(ByteSequence sequence) {
    super(sequence);
  }

  public void process(Main main) {
    switch (Globals.sessionState) {
    case Globals.SESSION_SHUTDOWN:
      return;
    default:
      setIndex(D_LOC_TAIL); main.setPrompt(getString());
    }
  }
}
