package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.effect.EffectsInfo;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * First reply of a session. It carries the session key and says whether login may go on.
 */
public class BeginClient extends Message
   {
   // Result codes.
   public static final int RC_DENIED   = 0;  // server full: reject client
   public static final int RC_OKSINGLE = 1;  // deferred (single-user) login
   public static final int RC_OK       = 2;  // ready to accept character name

   // Constructor: sent by client to notify server.
   public BeginClient(EffectsInfo info)
      {
      super(BEGIN_CLIENT, 0, (byte) 0,
                    (short) EffectsInfo.BYTE_SIZE);
      setIndex(D_LOC_TAIL);
      appendBlock(EffectsInfo.BYTE_SIZE, info.byteData());
      }

   // Constructor from ByteSequence: sent by server.
   BeginClient(ByteSequence bytes)
      {
      super(bytes);
      }

   // Method invoked by server message thread to obtain result code.
   public int getResultCode()
      {
      // The result code travels in the parmint field, because the key field holds the session key.
      return getParmint();
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      if (Globals.sessionState != Globals.SESSION_MSG_BEGIN_CLIENT)
         main.serverError();
      else
         {
         // The key is stored before the result is examined, so it is set even on RC_DENIED.
         Message.setSessionKey(getKey());
	 switch (getParmint())
	    {
	    // Server already in use: disconnect.
	    case RC_DENIED:
	       main.disconnectNow("Server is single-user, and already in use.");
	       return;
	    // Wait for confirmation.
	    case RC_OKSINGLE:
	       main.waitForRunClient();
	       return;
	    // OK: ask for character name.
	    case RC_OK:
	       main.requestPlayerName();
	       return;
	    // Unknown result code: treat as unrecoverable error.
	    default:
	       // An unknown code falls out of the switch with no prompt issued.
	       main.serverError();
	       break;
	    }
         }
      }
   }
