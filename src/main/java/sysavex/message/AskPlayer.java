package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Reply to the client's AskPlayer query. The server's answer is one of the RC_ codes below, read
 * from the key field.
 */
public class AskPlayer extends Message
   {
   // Result codes.
   public static final int RC_NOSUCH     = 0;  // player doesn't exist
   public static final int RC_NEWPLAYER  = 1;  // create new player
   public static final int RC_TRYCREATE  = 2;  // try to create new player
   public static final int RC_NOTPLAYER  = 3;  // name not allowed
   public static final int RC_MISADMIN   = 4;  // sysadmin login disallowed
   public static final int RC_OK         = 5;  // ready to accept password
   public static final int RC_ALREADY    = 6;  // player already logged in

   // Constructor: sent by client to ask about player.
   public AskPlayer(String playerName)
      {
      // The declared length is the name's char count plus one, so "bob" declares 4.
      super(ASK_PLAYER, 0, (byte) 0,
		    (short) (playerName.length() + 1));
      setIndex(D_LOC_TAIL);
      appendString(playerName);
      }

   // Constructor from ByteSequence: sent by server.
   AskPlayer(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // After shutdown, late replies are dropped silently instead of raising a server error.
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      // Valid only while an AskPlayer reply is pending. In any other state it is a protocol error.
      if (Globals.sessionState != Globals.SESSION_MSG_ASK_PLAYER)
         main.serverError();
      else switch (getKey())
         {
	 // OK: ask for password.
	 case RC_OK:
	    // State moves to SESSION_OLDPLAYER_PW before the password prompt is shown.
	    Globals.sessionState = Globals.SESSION_OLDPLAYER_PW;
	    main.requestPassword(true);
	    return;
	 // No such character: ask for re-entry.
	 case RC_NOSUCH:
	    main.println("Character " + main.getPlayerName() +
	                 " does not exist; character creation is disallowed.");
	    main.requestPlayerName();
	    return;
	 // Character creation allowed: ask for creation password.
	 case RC_NEWPLAYER:
	    main.confirmPlayerCreation(false);
	    return;
	 // Character may exist: ask for creation password.
	 case RC_TRYCREATE:
	    main.confirmPlayerCreation(true);
	    return;
	 // Disallowed character name: ask for re-entry.
	 case RC_NOTPLAYER:
	    main.println("You may not use that name.");
	    main.requestPlayerName();
	    return;
	 // Disallowed login: disconnect client.
	 case RC_MISADMIN:
	    main.println("Remote sysadmin logins are forbidden.");
	    // This is break, not return, so control falls through to abandonConnect below. The cases
	    // that return keep the connection.
	    break;
	 // Already logged in: disconnect client.
	 case RC_ALREADY:
	    main.println("You are already logged in.");
	    break;
	 default:
	    main.serverError();
	    break;
	 }
      // Reached only by RC_MISADMIN, RC_ALREADY and unknown codes.
      main.abandonConnect();
      }
   }
