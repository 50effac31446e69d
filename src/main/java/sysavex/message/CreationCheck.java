package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Carries the creation password for a new character, and the server's verdict on it.
 */
public class CreationCheck extends Message
   {
   // Result codes.
   private static final int OK = 0;      // creation password accepted
   private static final int RETRY = 1;   // creation password incorrect, retry
   private static final int TOOMANY = 2; // creation password incorrect, give up
   
   // Constructor: sent by client to send creation password.
   public CreationCheck(String password)
      {
      super(CREATION_CHECK, 0, (byte) 0, PASSWORD_LEN);
      appendBlock(PASSWORD_LEN, Crypt.encrypt(password));
      }

   // Constructor from ByteSequence: sent by server.
   CreationCheck(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      if (Globals.sessionState != Globals.SESSION_MSG_CREATION_CHECK) main.serverError();
      else
         {
	 switch (getKey())
	    {
	    // Creation password correct: ask for player pasword.
	    case OK:
	       // State moves to SESSION_NEWPLAYER_PW before prompting for the new player's own
	       // password.
	       Globals.sessionState = Globals.SESSION_NEWPLAYER_PW;
	       main.makePassword();
	       break;
	    // Creation password incorrect, but try again.
	    case RETRY:
	       // On retry, state goes back to SESSION_CREATION_PW. requestPassword gets false here,
	       // where player-password prompts pass true.
	       Globals.sessionState = Globals.SESSION_CREATION_PW;
	       main.println("Creation password incorrect: re-enter.");
	       main.requestPassword(false);
	       break;
	    // Creation password incorrect: go back to character name selection.
	    case TOOMANY:
	       main.println("Creation password incorrect.");
	       // After too many failures the name step restarts. The connection is not closed.
	       main.requestPlayerName();
	       break;
	    // Other keycode from server: treat as error.
	    default:
	       main.serverError();
	       break;
	    }
	 }
      }
   }
