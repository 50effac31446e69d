package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

/**
 * Carries one typed line to the server. The server never sends this type, so receipt is an error.
 */
public class InputLine extends Message
   {
   // Constructor: sent by client to send line typed by player.
   public InputLine(String line)
      {
      super(INPUT_LINE, 0, (byte) 0,
	   (short) (line.length() + 1));
      setIndex(D_LOC_TAIL);
      appendString(line);
      }

   // Constructor from ByteSequence: sent by server.
   InputLine(ByteSequence bytes)
      {
      super(bytes);
      }

   // Error if this message is received.
   public void process(Main main)
      {
      main.serverError();
      }
   }
