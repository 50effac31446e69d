package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

/**
 * Server prompt for text. The prompt is read first, then the default field text, since Java
 * evaluates arguments left to right.
 */
public class GetString extends Message
   {
   // Constructor from ByteSequence: sent by server.
   GetString(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // Move to the start of the message data.
      setIndex(D_LOC_TAIL);
      
      // Get the string message and the default textfield string.
      main.requestString(getString(), getString());
      }
   }
