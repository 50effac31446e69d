/*
 * Reads an icon id and a monster flag from the byte sequence, then shows that icon in the global
 * icon pane, creating it when the pane has none yet.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;

import java.awt.Component;

public class ShowIcon
	extends Effect
{
	private int d_id;
	private boolean d_monster;

	public ShowIcon(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
		d_id = bs.getInt();
		d_monster = bs.getBoolean();
	}

	public void run(Component comp)
		throws EffectException
	{
		if (Globals.theIconPane == null) {
			Globals.theMain.printdiag("ShowIcon but no IconPane");
			return;
		}
		try {
			Globals.theIconPane.showIcon(d_id);
			return;
		} catch (NullPointerException ex) {
			// we didn't have such an icon yet
		}
		// Reached only when showIcon threw a NullPointerException; the new icon takes its colour
		// from the pen set entry chosen by d_iconPen.
		Globals.theIconPane.showNewIcon(d_id, d_monster,
			Globals.thePenSet.getColorint(d_iconPen));
	}
}
