package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.effect.EffectFormException;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Server request to add a container. Its payload holds only the encloser key.
 */
public class CreateContainer extends Message
   {
   private int d_encloser;  // container key

   // Constructor from ByteSequence: sent by server.
   CreateContainer(ByteSequence bytes)
      {
      super(bytes);
      setIndex(D_LOC_TAIL);
      try
         {
	 d_encloser = getInt();
	 }
      catch(EffectFormException e)
         {
	 // -1 marks a parse failure. process then reports it and adds nothing.
	 d_encloser = -1;
	 Globals.theMain.printdiag(e.toString());
	 }
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (d_encloser == -1) main.printdiag("malformed create-container message");
      else main.addContainer(d_encloser, getKey(),
                             getFlag(), getParmint());
      }
   }
