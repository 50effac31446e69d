package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Sends an existing player's password and handles the server's verdict.
 */
public class LoginPlayer extends Message
   {
   // Result codes.
   private static final int OK = 0;      // player pasword correct
   private static final int RETRY = 1;   // player pasword incorrect, retry
   private static final int TOOMANY = 2; // other cases: back to character name
   
   // Constructor: sent by client to send player password.
   public LoginPlayer(String password)
      {
      // The block is PASSWORD_LEN bytes, scrambled with the current session key.
      super(LOGIN_PLAYER, 0, (byte) 0, PASSWORD_LEN);
      appendBlock(PASSWORD_LEN, Crypt.encrypt(password));
      }

   // Constructor from ByteSequence: sent by server.
   LoginPlayer(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      if (Globals.sessionState != Globals.SESSION_MSG_LOGIN_PLAYER) main.serverError();
      else
         {
	 switch (getKey())
	    {
	    // Player password accepted: wait for RunClient message.
	    case OK:
	       // Success does not start play, because RunClient is still awaited.
	       main.waitForRunClient();
	       break;
	    // Player password incorrect: ask again for password.
	    case RETRY:
	       // State returns to SESSION_OLDPLAYER_PW before the password prompt is shown again.
	       Globals.sessionState = Globals.SESSION_OLDPLAYER_PW;
	       main.println("Player password incorrect: re-enter.");
	       main.requestPassword(true);
	       break;
	    // Incorrect too many times: ask again for character name.
	    case TOOMANY:
	       // Too many failures restart the name step, and the connection stays open.
	       main.println("Player password incorrect.");
	       main.requestPlayerName();
	       break;
	    // Unrecognized code from server: error.
	    default:
	       main.serverError();
	       break;
	    }
	 }
      }
   }
