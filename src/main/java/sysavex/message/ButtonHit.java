package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

/**
 * Sent only from client to server. bnum travels in the header and there is no payload.
 */
public class ButtonHit extends Message
   {
   // Constructor: sent by client.
   public ButtonHit(int bnum)
      {
      super(BUTTON_HIT, bnum, (byte) 0, (short) 0);
      }

   // Constructor from ByteSequence: sent by server.
   ButtonHit(ByteSequence bytes)
      {
      super(bytes);
      }

   // Error if this message is received.
   public void process(Main main)
      {
      // A server never sends this type, so receiving one is a protocol error.
      main.serverError();
      }
   }
