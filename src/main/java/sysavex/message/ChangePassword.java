package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class ChangePassword extends Message
   {
   private static final int ENTER_OLD  = 0;  // request to enter old password
   private static final int ENTER_NEW  = 1;  // request to confirm new password
   private static final int INCORRECT  = 2;  // old password incorrect
   
   // Constructor: sent by client.
   public ChangePassword(String password)
      {
      // A null password sends code 2 with no payload. Otherwise code 0 goes with one encrypted
      // block of PASSWORD_LEN bytes.
      super(CHANGE_PASSWORD, (password == null) ? 2 : 0, (byte) 0,
            (password == null) ? 0 : PASSWORD_LEN);
      if (password != null) appendBlock(PASSWORD_LEN, Crypt.encrypt(password));
      }

   // Constructor from ByteSequence: sent by server.
   ChangePassword(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      // Accepted in any state from SESSION_PLAYING on, so this relies on the ordering of the state
      // constants.
      if (Globals.sessionState < Globals.SESSION_PLAYING) main.serverError();
      else
         {
         switch (getKey())
	    {
	    // Ask for old password.
	    case ENTER_OLD:
	       // The server's flag is passed on unchanged. False asks for the old password, and true
	       // below asks to confirm the new one.
	       main.remakePassword(getFlag(), false);
	       break;
	    // Ask for new password confirmation
	    case ENTER_NEW:
	       main.remakePassword(getFlag(), true);
	       break;
	    // Old password typed incorrectly.
	    case INCORRECT:
	       main.printdiag("Old password incorrect.");
	       break;
	    default:
	       main.serverError();
	       break;
	    }
	 }
      }
   }
