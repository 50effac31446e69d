package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Client request to end the session. A received reply is accepted only while
 * SESSION_MSG_END_CLIENT is pending, and then closes the connection normally.
 */
public class EndClient extends Message
   {
   // Constructor: no parameters, sent by client to notify server.
   public EndClient()
      {
      super(END_CLIENT, 0, (byte) 0, (short) 0);
      }

   // Constructor from ByteSequence: sent by server.
   EndClient(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      if (Globals.sessionState != Globals.SESSION_MSG_END_CLIENT) main.serverError();
      else main.stopConnect();
      }
   }
