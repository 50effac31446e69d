package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

public class MakeFrame extends Message
   {
   // Constructor from ByteSequence: sent by server.
   MakeFrame(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // There is no session-state check, so the frame is built whenever this arrives, even after
      // shutdown.
      main.makeFrame();
      }
   }
