/*
 * Decodes a server message carrying an effect sequence and, when processed, runs that effect on
 * the display component named by the message key, then repaints it.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.effect.Effect;
import sysavex.effect.EffectFormException;
import sysavex.effect.EffectSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

import java.awt.Component;

public class Effects extends Message
   {
   private Effect d_ef;  // effect result from message

   // Constructor from ByteSequence: sent by server.
   Effects(ByteSequence bytes)
      {
      super(bytes);
      setIndex(D_LOC_TAIL);
      try
         {
	 d_ef = new EffectSequence(this);
	 }
      catch(EffectFormException e)
         {
	 e.printStackTrace();
	 d_ef = null;
	 Globals.theMain.printdiag(e.toString());
	 }
      }

   // Overriding process() method to handle message after receipt.
   public void process(Main main)
      {
      // Exceptions here, including those from an effect that failed to parse and left d_ef null,
      // are printed rather than propagated.
      try
         {
	 Component comp = Globals.theFrame.getBoxComponent(getKey());
	 d_ef.run(comp);
	 comp.repaint();
	 }
      catch(Exception e)
         {
	 e.printStackTrace();
	 }
      }
   }
