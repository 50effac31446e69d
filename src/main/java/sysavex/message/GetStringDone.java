package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

public class GetStringDone extends Message
   {
   // Constructor: sent by client in response to server GetString.
   public GetStringDone(boolean inuse, String typed)
      {
      // The flag is 1 when inuse is true and 0 otherwise. The typed text follows as the payload.
      super(GET_STRING_DONE, 0, (byte) (inuse ? 1 : 0),
            (short) (typed.length() + 1));
      appendString(typed);
      }

   // Constructor from ByteSequence: sent by server.
   GetStringDone(ByteSequence bytes)
      {
      super(bytes);
      }

   // Error if this message is received.
   public void process(Main main)
      {
      // Sent only from client to server, so receiving one is a protocol error.
      main.serverError();
      }
   }
