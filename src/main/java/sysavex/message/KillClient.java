package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class KillClient extends Message
   {
   // Constructor from ByteSequence: sent by server.
   KillClient(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // Honoured in every state except shutdown, unlike the handshake replies that require one
      // state.
      if (Globals.sessionState == Globals.SESSION_SHUTDOWN) return;
      main.printdiag("Server has requested disconnection.");
      main.abandonConnect();
      }
   }
