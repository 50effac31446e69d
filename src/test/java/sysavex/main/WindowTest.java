/*
 * Has the server build a frame of five components with CREATE_CONTAINER, CREATE_COMPONENT and
 * MAKE_FRAME. It then sends EFFECTS streams to those components and checks canvas pixels, icon
 * flags, region clicks and buttons. Pixels are checked by painting the canvas into an offscreen
 * image on the event thread, after sync has made sure every message sent before was handled.
 */
package sysavex.main;

import sysavex.message.Message;
import sysavex.ui.BoxFrame;
import sysavex.ui.Icon;
import sysavex.ui.IconedCanvas;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Runs the client in a frame that the server lays out: ids 1 text, 2 canvas, 3 icons, 4 buttons, 5 prompt. */
public class WindowTest extends ClientHarness {

	/**
	 * Opaque red in the ARGB form that getRGB returns.
	 */
	private static final int RED = 0xffff0000;

	@Rule
	public TemporaryFolder d_temp = new TemporaryFolder();

	/**
	 * Each CREATE_COMPONENT tail is four zero bytes and then two shorts: the canvas gets 0xc8 by
	 * 0x64, that is 200 by 100. The old frame is returned so a test can check that it was hidden.
	 */
	private BoxFrame buildFrame() throws IOException {
		play();
		BoxFrame old = Globals.theFrame;
		send(Message.CREATE_CONTAINER, 0, 1, 0, "00000000");
		send(Message.CREATE_COMPONENT, 1, 0, BoxFrame.GENERAL_TEXT, "00000000 0050 000a");
		send(Message.CREATE_COMPONENT, 2, 0, BoxFrame.ICONED_CANVAS, "00000000 00c8 0064");
		send(Message.CREATE_COMPONENT, 3, 0, BoxFrame.ICON_PANE, "00000000 0140 0030");
		send(Message.CREATE_COMPONENT, 4, 0, BoxFrame.BUTTON_PANEL, "00000000 00c8 0028");
		send(Message.CREATE_COMPONENT, 5, 0, BoxFrame.PROMPTED_TEXT, "00000000 0050 0001");
		send(Message.MAKE_FRAME, 0, 0, 0, "");
		// MAKE_FRAME is handled on the client's side, so the test polls until Globals.theFrame
		// changes.
		await(() -> Globals.theFrame != old);
		return old;
	}

	/** Sends EFFECTS to the component with this id; the tail is given in hex. */
	private void effects(int id, String tail) throws IOException {
		send(Message.EFFECTS, id, 0, 0, tail);
	}

	/** What the canvas (id 2) paints. */
	private static BufferedImage canvasImage() {
		Component canvas = Globals.theFrame.getBoxComponent(2);
		// 200 by 100 is the canvas size set in buildFrame.
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
		onEdt(() -> {
			Graphics g = image.getGraphics();
			canvas.paint(g);
			g.dispose();
		});
		return image;
	}

	@Test
	public void serverBuiltFrameReplacesTheFirst() throws IOException {
		BoxFrame old = buildFrame();
		BoxFrame frame = Globals.theFrame;
		assertFalse(old.isVisible());
		assertTrue(frame.isVisible());
		assertSame(frame.getPromptedText(5), Globals.theDefaultPrompter);
		assertSame(frame.getGeneralText(1), Globals.theDefaultText);
		assertSame(frame.getIconPane(3), Globals.theIconPane);
		assertTrue(frame.getBoxComponent(2) instanceof IconedCanvas);
		type("hello");
		assertEquals("hello", string(expect(Message.INPUT_LINE)));
		send(Message.TEXT_MESSAGE, 0, 0, 0, str("Welcome."));
		await(() -> frame.getGeneralText(1).getText().endsWith("Welcome."));
	}

	/**
	 * Effect kinds 03, 01 and 02 are the IfFound, ELSE and FI that EffectTest names. The THEN
	 * branch fills a 5-pixel square at x 0 and the ELSE branch one at x 5, both at row y, so the
	 * pixels at x 2 and x 7 show which branch ran.
	 */
	private static String ifFound(String name, String y) {
		return "2c" + str(name) + "03 19 0000 " + y + " 21 0005 0005 01 01 19 0005 " + y + " 21 0005 0005 01 02";
	}

	@Test
	public void effectsDrawOnTheCanvas() throws IOException {
		File dir = d_temp.newFolder();
		// A 2 by 2 image named dot.png is written to a temporary folder, and ImageDir points
		// there, so dot.png exists and none.png does not.
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "dot.png"));
		System.setProperty("ImageDir", dir.getPath());
		buildFrame();
		// Showing the current image before any is set draws nothing and lets the rest run.
		effects(2, "2d 00" + "00".repeat(32) + " 14 0005 00ff0000 13 0005 19 000a 000a 21 0014 000a 01");
		// The effect stored under key 7 is run by the call 06 00000007 that follows; it fills 10
		// by 10 at (40,10), which covers (45,15).
		send(Message.DEFINE_EFFECT, 7, 0, 0, "00 19 0028 000a 21 000a 000a 01");
		effects(2, "06 00000007");
		effects(2, ifFound("dot.png", "0032") + ifFound("none.png", "003c"));
		sync();
		BufferedImage image = canvasImage();
		// The 20 by 10 red fill from (10,10) covers (15,15) but not (5,5).
		assertEquals(RED, image.getRGB(15, 15));
		assertNotEquals(RED, image.getRGB(5, 5));
		assertEquals(RED, image.getRGB(45, 15));
		// dot.png is found, so its square at row 50 is at x 0; none.png is not found, so its
		// square at row 60 is at x 5.
		assertEquals(RED, image.getRGB(2, 52));
		assertNotEquals(RED, image.getRGB(7, 52));
		assertNotEquals(RED, image.getRGB(2, 62));
		assertEquals(RED, image.getRGB(7, 62));
	}

	private static Icon icon(int id) {
		return (Icon) Globals.theIcons.getItem(id);
	}

	@Test
	public void iconsAreShownHiddenAndDropped() throws IOException {
		buildFrame();
		// After this stream both icons 1 and 2 have their flag set.
		effects(3, "32 00000001 " + "ff".repeat(32) + " 33 00000002 01");
		sync();
		assertTrue(icon(1).getFlag());
		assertTrue(icon(2).getFlag());
		effects(3, "34 00000001");
		sync();
		assertFalse(icon(1).getFlag());
		// Icon 1's flag is set again and icon 2 is dropped from Globals.theIcons; the later 36
		// clears icon 1's flag.
		effects(3, "33 00000001 00 35 00000002");
		sync();
		assertTrue(icon(1).getFlag());
		assertNull(icon(2));
		effects(3, "36");
		sync();
		assertFalse(icon(1).getFlag());
	}

	private static void click(Component target, int x, int y) {
		onEdt(() -> target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	@Test
	public void clickInARegionSendsItsIdAndPoint() throws IOException {
		buildFrame();
		// Two regions: (40,10) sized 20 by 20 with id 7, and (30,0) sized 50 by 50 with id 3. The
		// click at (45,12) lies in both, and the one defined later is reported, with the point
		// taken from its corner: 45 - 30 = 15, 12 - 0 = 12.
		effects(2, "0f 0028 000a 0014 0014 0007 0f 001e 0000 0032 0032 0003");
		sync();
		Component canvas = Globals.theFrame.getBoxComponent(2);
		click(canvas, 45, 12);
		Message msg = expect(Message.REGION_SELECT);
		assertEquals(3, msg.getKey());
		msg.setIndex(10);
		assertEquals(15, msg.getShort());
		assertEquals(12, msg.getShort());
		// (150,90) lies outside both regions, so nothing is sent, and the next message is the
		// INPUT_LINE for "x".
		click(canvas, 150, 90);
		type("x");
		expect(Message.INPUT_LINE);
	}

	@Test
	public void buttonsSendTheirIdAndTakeTheButtonPens() throws IOException {
		buildFrame();
		// Button "Go" has id 7. The two 0x12 steps before button "Two" give it pen 0xd7 as
		// background and pen 5 as foreground.
		effects(4, "0c 000a 0005 0007" + str("Go") + "12 0000 00d7 12 0001 0005 0c 0040 0005 0008" + str("Two"));
		sync();
		Component[] buttons = ((Container) Globals.theFrame.getBoxComponent(4)).getComponents();
		assertEquals(2, buttons.length);
		Button go = (Button) buttons[0];
		// The action is dispatched on the event thread, as the button itself would deliver it.
		onEdt(() -> go.dispatchEvent(new ActionEvent(go, ActionEvent.ACTION_PERFORMED, go.getActionCommand())));
		assertEquals(7, expect(Message.BUTTON_HIT).getKey());
		assertEquals(new Color(Globals.thePenSet.getColorint(0xd7)), buttons[1].getBackground());
		assertEquals(new Color(Globals.thePenSet.getColorint(5)), buttons[1].getForeground());
	}
}
