/*
 * Shows a one-row input panel: a centred prompt label on the left and a text field filling the
 * rest, sized in widths of the font's 'M'. Enter posts a LineEvent with the text of
 * Globals.theDefaultPrompter to the system event queue, and arrow and keypad keys go to
 * Globals.theMain as RawKey codes. Focus is pulled to the field by the first paint, by setPrompt
 * and, when Globals.refocus is set, after each focus loss.
 */
package sysavex.ui;

import sysavex.event.LineEvent;
import sysavex.main.Globals;
import sysavex.message.RawKey;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/*
 * PromptedText - type-in panel with prompt
 */
public class PromptedText extends Panel
				implements KeyListener, FocusListener {

	Label d_prompt;
	TextField d_input;
	EventQueue d_evq;
	/**
	 * Panel width in columns and the 'M' width in pixels, kept so setPrompt can redo the layout.
	 */
	int d_panelCols, d_charWidth;
	Color d_foreground;
	boolean d_firstPaint;

	public PromptedText(Font f, int panelCols) {
		setLayout(null);
		setFont(f);
		Toolkit tk = Toolkit.getDefaultToolkit();
		d_evq = tk.getSystemEventQueue();
		FontMetrics fm = tk.getFontMetrics(f);
		d_panelCols = panelCols;
		// With 80 columns and an 8-pixel 'M', the prompt gets 26 columns (208 px) and the field
		// the other 432 of 640 px; from 93 columns up the prompt is capped at 30.
		int promptCols = panelCols / 3;
		if (promptCols > 30)
			promptCols = 30;
		d_charWidth = fm.charWidth('M');
		int promptWid = promptCols * d_charWidth;
		int totWid = panelCols * d_charWidth;

		d_prompt = new Label("", Label.CENTER);
		d_prompt.setBounds(0, 0, promptWid, 30);
		add(d_prompt);
		// The label also gets key handling, so keys still work while it holds focus.
		d_prompt.addKeyListener(this);

		d_input = new TextField();
		d_input.setBounds(promptWid, 0, totWid - promptWid, 30);
		add(d_input);
		d_input.addKeyListener(this);
		d_input.addFocusListener(this);

		setSize(totWid, 30);
		d_input.setBackground(Color.white);
		d_foreground = d_input.getForeground();

		d_firstPaint = true;
	}

	public void setBlanking(boolean flag) {
		Color c;
		// Blanking draws the text in the field's own background colour, hiding what is typed
		// without changing it.
		if (flag)
			c = d_input.getBackground();
		else
			c = d_foreground;
		d_input.setForeground(c);
	}

	public String getText() {
		return d_input.getText();
	}

	public String getPrompt() {
		return d_prompt.getText();
	}

	public void setPrompt(String prompt) {
		// The prompt is sized to its own length and the field takes the remaining columns of
		// d_panelCols, e.g. a 10-character prompt in 80 columns leaves 70.
		int promptCols = prompt.length();
		int promptWid = promptCols * d_charWidth;
		int textCols = d_panelCols - promptCols;
		d_prompt.setBounds(0, 0, promptWid, 30);
		d_input.setColumns(textCols);
		d_input.setBounds(promptWid, 0, textCols * d_charWidth, 30);
		d_prompt.setText(prompt);
		repaint();
		d_input.requestFocus();
	}

	public void paint(Graphics g) {
		// The first paint is the first point the panel is known to be on screen, so focus is
		// requested here rather than in the constructor.
		if (d_firstPaint) {
			d_firstPaint = false;
			d_input.requestFocus();
		}
	}

	public void keyReleased(KeyEvent e) { }
	public void keyTyped(KeyEvent e) { }

	/* raw key codes 1..9 follow the numeric keypad layout, top row first */
	public void keyPressed(KeyEvent e) {
		// Handled keys are consumed so the text field does not act on them too; any other key
		// returns unconsumed and is typed into the field normally.
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			d_evq.postEvent(new LineEvent(Globals.theFrame,
				Globals.theDefaultPrompter.getText(), true));
			// The text is read for the event before the field is cleared, and blanking is turned
			// off for the next line.
			d_input.setText("");
			setBlanking(false);
			e.consume();
			return;
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_NUMPAD4:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_LEFT);
			e.consume();
			return;
		case KeyEvent.VK_UP:
		case KeyEvent.VK_NUMPAD8:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_UP);
			e.consume();
			return;
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_NUMPAD6:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_RIGHT);
			e.consume();
			return;
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_NUMPAD2:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_DOWN);
			e.consume();
			return;
		case KeyEvent.VK_NUMPAD7:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_UPLEFT);
			e.consume();
			return;
		case KeyEvent.VK_NUMPAD1:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_DOWNLEFT);
			e.consume();
			return;
		case KeyEvent.VK_NUMPAD9:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_UPRIGHT);
			e.consume();
			return;
		case KeyEvent.VK_NUMPAD3:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_DOWNRIGHT);
			e.consume();
			return;
		case KeyEvent.VK_NUMPAD5:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_CENTER);
			e.consume();
			return;
		case KeyEvent.VK_ADD:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_PLUS);
			e.consume();
			return;
		case KeyEvent.VK_SUBTRACT:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_MINUS);
			e.consume();
			return;
		case KeyEvent.VK_HELP:
			Globals.theMain.handleRawKey(RawKey.RAWKEY_HELP);
			e.consume();
			return;
		default:
			return;
		}
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		if (Globals.refocus)
			d_input.requestFocus();
	}

}
