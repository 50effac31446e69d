package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.effect.EffectFormException;
import sysavex.main.Globals;
import sysavex.main.Main;

/**
 * Server request to place a component of the given size inside an existing container.
 */
public class CreateComponent extends Message
   {
   private int d_encloser;  // container key
   private short d_width;   // component size in container units
   private short d_height;  // component size in container units

   // Constructor from ByteSequence: sent by server.
   CreateComponent(ByteSequence bytes)
      {
      super(bytes);
      setIndex(D_LOC_TAIL);
      try
         {
	 // Payload order is the int encloser key, then width, then height as shorts.
	 d_encloser = getInt();
	 d_width = getShort();
	 d_height = getShort();
	 }
      catch(EffectFormException e)
         {
	 // -1 marks a malformed message, so a real encloser key of -1 would be treated the same way.
	 d_encloser = -1;
	 Globals.theMain.printdiag(e.toString());
	 }
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      if (d_encloser == -1) main.printdiag("malformed create-component message");
      else main.addComponent(d_encloser, getKey(), getParmint(), d_width, d_height);
      }
   }
