/*
 * Moves the session into play when the server says to run the client, and treats the message at
 * any other stage as a server error.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class RunClient extends Message {
  public RunClient() {
    super(END_CLIENT, 0, (byte) 0, (short) 0);
  }

  RunClient(ByteSequence sequence) {
    super(sequence);
  }

  public void process(Main main) {
    switch (Globals.sessionState) {
    // During shutdown the message is dropped silently rather than reported.
    case Globals.SESSION_SHUTDOWN:
      return;
    case Globals.SESSION_MSG_RUN_CLIENT:
      Globals.sessionState = Globals.SESSION_PLAYING;
      break;
    default:
      main.serverError();
      return;
    }
  }
}
