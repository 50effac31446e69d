package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

/**
 * Handler for message types that need no action. Its payload is never read.
 */
public class IgnoreMessage extends Message
   {
   // Constructor from ByteSequence: sent by server.
   IgnoreMessage(ByteSequence bytes)
      {
      super(bytes);
      }

   // Ignore this message.
   public void process(Main main)
      {
      // do nothing
      }
   }
