/*
 * Opens a visible window with a text field pre-filled with defaultText and a Cancel button, and
 * reports the outcome to Main: Enter hands the typed text to stringGiven, Cancel calls
 * stringCancelled, and either way the window is then hidden and disposed.
 */
package sysavex.ui;

import sysavex.main.Main;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/*
 * StringRequester - dialog asking for a string
 */
public class StringRequester extends Frame
					implements ActionListener, KeyListener {
	Main d_main;
	TextField d_typeArea;

	public StringRequester(Main main, String title, String defaultText) {
		super(title);
		setSize(500, 90);
		d_main = main;
		d_typeArea = new TextField(defaultText);
		d_typeArea.addKeyListener(this);
		Button cancelButton = new Button("Cancel");
		cancelButton.addActionListener(this);
		add("Center", d_typeArea);
		add("South", cancelButton);
		setVisible(true);
	}

	private void m_goAway() {
		setVisible(false);
		dispose();
	}

	public void actionPerformed(ActionEvent e) {
		// A Button's action command defaults to its label, so this matches the Cancel button.
		if (e.getActionCommand().equals("Cancel")) {
			d_main.stringCancelled();
			m_goAway();
		}
	}

	public void keyReleased(KeyEvent e) { }
	public void keyTyped(KeyEvent e) { }

	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			d_main.stringGiven(d_typeArea.getText());
			e.consume();
			m_goAway();
			return;
		default:
			return;
		}
	}

}
