/*
 * Disconnects at once when the server orders it, unless the session is already shutting down, in
 * which case nothing happens.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class NukeClient extends Message {
  NukeClient(ByteSequence sequence) {
    super(sequence);
  }

  public void process(Main main) {
    switch (Globals.sessionState) {
    case Globals.SESSION_SHUTDOWN:
      return;
    default:
      main.disconnectNow("Server has ordered disconnect.");
    }
  }
}
