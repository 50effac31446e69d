package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

public class Log extends Message
   {
   // Constructor: sent by client to send player log message.
   public Log(String text)
      {
      super(LOG, 0, (byte) 0, (short) (text.length() + 1));
      setIndex(D_LOC_TAIL);
      appendString(text);
      }

   // Constructor from ByteSequence: sent by server.
   Log(ByteSequence bytes)
      {
      super(bytes);
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // The index is reset on each call, so the string is read from the payload start even if
      // process runs again.
      setIndex(D_LOC_TAIL);
      Globals.logFile.logString(getString());
      }
   }
