/*
 * Checks that GeneralText drops old lines in bulk, and how HVBoxLayout places two children along
 * and across the box for each alignment.
 */
package sysavex.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LayoutTest {

	@Test
	public void textIsPrunedPastTwiceItsLineLimit() {
		GeneralText text = new GeneralText(new Font("Monospaced", Font.PLAIN, 12), 80, 10);
		for (int i = 1; i < 1000; i++)
			text.appendLine("line" + i);
		assertTrue(text.getText().startsWith("line1\n"));
		text.appendLine("line1000");
		assertTrue(text.getText().startsWith("line501\n"));
		for (int i = 1001; i <= 1500; i++)
			text.appendLine("line" + i);
		assertTrue(text.getText().startsWith("line1001\n"));
		assertTrue(text.getText().endsWith("\nline1500"));
	}

	private static Component child(int width, int height) {
		// A bare Component whose only size is its preferred one, which the layout reads.
		return new Component() {
			public Dimension getPreferredSize() {
				return new Dimension(width, height);
			}
		};
	}

	private static String place(boolean vertical, short alignment) {
		// The last argument, 2, is both the margin and the gap in the traces below.
		Panel panel = new Panel(new HVBoxLayout(vertical, alignment, 2));
		Component first = panel.add(child(10, 20));
		Component second = panel.add(child(30, 5));
		panel.doLayout();
		return first.getX() + "," + first.getY() + " " + second.getX() + "," + second.getY();
	}

	@Test
	public void boxLayoutPlacesChildrenByAlignment() {
		// Vertical: the second child is at y 2 + 20 + 2 = 24. The first, 10 wide in a 30-wide
		// column, is at x 2 (MIN), 2 + (30 - 10) / 2 = 12 (MED) or 2 + 30 - 10 = 22 (MAX).
		assertEquals("2,2 2,24", place(true, HVBoxLayout.ALIGN_MIN));
		assertEquals("12,2 2,24", place(true, HVBoxLayout.ALIGN_MED));
		assertEquals("22,2 2,24", place(true, HVBoxLayout.ALIGN_MAX));
		// Horizontal: the second child is at x 2 + 10 + 2 = 14. Being 5 high beside 20, it is at y
		// 2, 2 + 15 / 2 = 9 or 2 + 15 = 17.
		assertEquals("2,2 14,2", place(false, HVBoxLayout.ALIGN_MIN));
		assertEquals("2,2 14,9", place(false, HVBoxLayout.ALIGN_MED));
		assertEquals("2,2 14,17", place(false, HVBoxLayout.ALIGN_MAX));

		// A frame's top inset, such as its menu bar, is left out of the centring.
		Panel framed = new Panel(new HVBoxLayout(false, HVBoxLayout.ALIGN_MED, 2)) {
			public Insets getInsets() {
				return new Insets(25, 0, 0, 0);
			}
		};
		framed.add(child(10, 20));
		Component shorter = framed.add(child(30, 5));
		framed.doLayout();
		// The centring is the same as above, moved down by the 25-pixel top inset: 25 + 2 + 7 =
		// 34.
		assertEquals(25 + 2 + (20 - 5) / 2, shorter.getY());
	}
}
