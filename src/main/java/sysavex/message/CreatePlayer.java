package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Sent after the creation password is accepted. The reply says whether the name is still free.
 */
public class CreatePlayer extends Message
   {
   // Result codes.
   private static final int DENIED = 0;  // player already exists
   private static final int ACCEPTED = 1;  // new player accepted
   
   // Constructor: sent by client to send character name and new password.
   public CreatePlayer(String playerName, String password)
      {
      // Payload is the encrypted password block, then the name. A 3-char name declares
      // PASSWORD_LEN + 4 bytes.
      super(CREATE_PLAYER, 0, (byte) 0,
	    (short) (PASSWORD_LEN + playerName.length() + 1));
      appendBlock(PASSWORD_LEN, Crypt.encrypt(password));
      appendString(playerName);
      }

   // Constructor from ByteSequence: sent by server.
   CreatePlayer(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      if (Globals.sessionState != Globals.SESSION_MSG_CREATE_PLAYER) main.serverError();
      else
         {
	 switch (getKey())
	    {
	    // Player already exists: go back to character name selection
	    case DENIED:
	       // DENIED means another session created the same name after it was checked here.
	       main.println("Character " + main.getPlayerName() +
		            " was just created elsewhere!");
	       main.requestPlayerName();
	       break;
	    // New player accepted: wait for RunClient message.
	    case ACCEPTED:
	       // Acceptance does not start play, because RunClient is still awaited.
	       main.waitForRunClient();
	       break;
	    // Unrecognized code from server: error.
	    default:
	       main.serverError();
	       break;
	    }
	 }
      }
   }
