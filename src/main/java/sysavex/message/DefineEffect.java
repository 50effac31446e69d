package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.effect.Effect;
import sysavex.effect.EffectFormException;
import sysavex.effect.EffectSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Stores a server-defined effect under the message key.
 */
public class DefineEffect extends Message
   {
   private Effect d_ef;  // effect result from message

   // Constructor from ByteSequence: sent by server.
   DefineEffect(ByteSequence bytes)
      {
      super(bytes);
      setIndex(D_LOC_TAIL);
      // The count is unsigned, 0 to 255. For example, 3 entries skip 12 bytes before the effect
      // data.
      int numObjects = getUnsignedByte();
      // Skip four bytes per counted entry.
      setIndex(getIndex() + 4 * numObjects);
      try
         {
	 d_ef = new EffectSequence(this);
	 }
      catch(EffectFormException e)
         {
	 // When null, process stores nothing for this key.
	 d_ef = null;
	 Globals.theMain.printdiag(e.toString());
	 }
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (d_ef != null)
         Globals.theEffects.insertItem(getKey(), d_ef);
      }
   }
