/*
 * Runs a text-and-graphics client for a remote server: it parses start-up options, builds the AWT
 * frame, opens a socket and introduces itself with a BeginClient message. Incoming messages arrive
 * as events from a ThreadedReader and are handed back this object through process, while each
 * typed line passes through processLineEvent. That method first checks the password sub-state
 * d_pwstate and then the session state kept in Globals, so the public session-control methods
 * choose what the next line means by setting a prompt and one or both states. Globals also holds
 * the output stream, log, frame and text areas shared by all methods.
 */
package sysavex.main;

import sysavex.effect.EffectsInfo;
import sysavex.effect.Region;
import sysavex.event.LineEvent;
import sysavex.event.MessageEvent;
import sysavex.event.ThreadEndEvent;
import sysavex.message.AskPlayer;
import sysavex.message.BeginClient;
import sysavex.message.ButtonHit;
import sysavex.message.ChangePassword;
import sysavex.message.CreatePlayer;
import sysavex.message.CreationCheck;
import sysavex.message.EndClient;
import sysavex.message.GetStringDone;
import sysavex.message.InputLine;
import sysavex.message.LoginPlayer;
import sysavex.message.Message;
import sysavex.message.RawKey;
import sysavex.message.RegionSelect;
import sysavex.message.ThreadedReader;
import sysavex.ui.BoxFrame;
import sysavex.ui.StringRequester;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;

/**
 * Main program part
 *
 * Implements actionPerformed for menu and button presses.
 * Implements handleRawKey for keystrokes.
 * 
 * Handles Mouse events itself ... see mousePressed.
 */
public class Main implements ActionListener, MouseListener {

	// Connection from the server.
	private ThreadedReader d_serverIn;

	// Set when the user chose Quit, so that shutdown exits the program
	// rather than just cutting off the SysaVex link and leaving the GUI running.
	private boolean d_userquit;

	// The window must be big enough for in-game text,
	// but small enough to fit on most physical screens
	// and easily re-arranged on big ones.
	private static final short D_TEXT_ROWS = 30;
	/**
	 * Used as the width of both text areas and reported to the server as textWidth.
	 */
	private static final short D_TEXT_COLS = 80;

	// For making a new frame.
	private BoxFrame d_newframe;

	// State machine for input password details.
	private boolean d_needCreatePW;

	/**
	 * Checked before Globals.sessionState in processLineEvent. GET, MAKE and CONFIRM serve login
	 * and creation, where a confirmed line then falls through to the session switch; REGET, REMAKE
	 * and RECONFIRM serve a password change and send ChangePassword themselves.
	 */
	private int d_pwstate;
	private static final int D_PWSTATE_NORMAL = 0;
	private static final int D_PWSTATE_GET = 1;
	private static final int D_PWSTATE_MAKE = 2;
	private static final int D_PWSTATE_CONFIRM = 3;
	private static final int D_PWSTATE_REGET = 4;
	private static final int D_PWSTATE_REMAKE = 5;
	private static final int D_PWSTATE_RECONFIRM = 6;

	private int	  d_triesleft;
	/**
	 * Holds the first entry of a new password only until the confirming line, which clears it
	 * whether or not the two match.
	 */
	private String	  d_firstPW;
	/**
	 * Set from the trimmed name line and reused in the creation question and in CreatePlayer.
	 */
	private String	  d_playername;

	/**
	 * Main program only, not applet.
	 */
	public static void main(String[] argv) {
		final String usage = "Usage: Main [-s<fontsize>] [-f] [-2] inetaddr port [logfile]";

		int  textRows = D_TEXT_ROWS;
		int  fontSize = 7;
		boolean refocus = false;
		boolean splitGUI = false;
		int  n = argv.length;
		int  arg = 0;
		// Flags must come before the positional arguments: the first argument not starting with
		// '-' ends the loop and arg then indexes the host. For "-s12 -f host 4000 log" the loop
		// leaves fontSize 12, refocus true and arg 2.
		while (arg < n) {
			String a = argv[arg];
			if (!a.substring(0,1).equals("-"))
				break;

			// For "-s12" this leaves a = "s12", so flag = "s" and rhs = "12"; a flag without a
			// value such as "-f" gets an empty rhs.
			a = a.substring(1, a.length());
			String flag = a.substring(0, 1);
			String rhs  = a.substring(1, a.length());

			if  (flag.equals("t")) {
				try {textRows = Integer.parseInt(rhs);}
				catch (NumberFormatException e) {
					System.err.println(rhs + " isn't numeric");
					return;
				}
			} else if (flag.equals("s")) {
				try {fontSize = Integer.parseInt(rhs);}
				catch (NumberFormatException e) {
					System.err.println(rhs + " isn't numeric");
					return;
				}
			} else if (flag.equals("f")) {
				refocus = true;
			} else if (flag.equals("2")) {
				splitGUI = true;
			} else {
				System.err.println("Unknown flag '" + flag + "'");
				System.err.println(usage);
				return;
			}

			++arg;
		}

		// Host and port are required after the flags; a third positional argument names the log
		// file, and any further arguments are ignored.
		if (n >= arg + 2) { // Else need at least "host port".
			int port;
			try {port = Integer.parseInt(argv[arg+1]);}
			catch (NumberFormatException e) {
				System.err.println(argv[arg+1] + " isn't numeric");
				return;
			}

			String logfile = (n > arg + 2) ? argv[arg+2] : null;

			new Main(
					textRows, fontSize, refocus,
					argv[arg], port, logfile, splitGUI
				);
		} else {
			System.err.println(usage);
		}
	}

	/**
	 * Constructor.
	 */
	public Main(
		int textRows, int fontSize, boolean refocus,
		String host, int port, String logfile, boolean splitGUI) {

		// m_makeUI reads the font size and row count back from Globals, so Globals must be filled
		// first.
		Globals.make(this, textRows, fontSize, refocus);

		d_userquit = false;
		m_makeUI(splitGUI);
		d_newframe = null;

		// Connect to server.
		try {
			Socket theSocket = new Socket(host, port);
			// The reader is given the frame, so the message, line and thread-end events reach this
			// object through the UI.
			d_serverIn = new ThreadedReader(
				theSocket.getInputStream(),
				Globals.theFrame
				);
			// m_connected needs both this stream and d_serverIn, so nothing is sent before both
			// are set.
			Globals.serverOut = new BufferedOutputStream(theSocket.getOutputStream());
		} catch (IOException e) {
			System.err.println(e.toString());
			System.err.println("can't connect to " + host + ' ' + port);
			System.exit(1);
		}

		// Log?
		Globals.logFile = new LogFile(logfile);

		// Say hello.
		m_sendBeginClient();
		// Set after BeginClient is sent: the client is now waiting for the server's reply.
		Globals.sessionState = Globals.SESSION_MSG_BEGIN_CLIENT;
		d_pwstate = D_PWSTATE_NORMAL;
	}

	/////////////////////////////////////////
	// Event handling
	/////////////////////////////////////////

	public void actionPerformed(ActionEvent e) {
		// From menu or button.
		String cmd = e.getActionCommand();
		// d_userquit is set before m_shutDown so that, once the reader has stopped and
		// processThreadEndEvent calls m_shutDown again with no reader, the program exits.
		if (cmd.equals("Quit")) {
			d_userquit = true;
			m_shutDown();
			printdiag("Shutting down.");
			return;
		}
		if (cmd.startsWith("Button#")) {
			try {
				// For the command "Button#12", substring(7) yields "12" and ButtonHit(12) is sent.
				int key = Integer.parseInt(cmd.substring(7));

				sendMessage(new ButtonHit(key));
			}
			catch (StringIndexOutOfBoundsException ee) {
				printdiag("Internal error -- truncated Button");
			}
			catch (NumberFormatException ee) {
				printdiag("Internal error -- misformed Button");
			}
			return;
		}
	}

	public void handleRawKey(int key) {

		// If host UI is in game mode...
		if (Globals.sessionState == Globals.SESSION_PLAYING) {

			// Outside the playing state raw keys are dropped.
			sendMessage(new RawKey(key));
		}
	}

	public void processThreadEndEvent(ThreadEndEvent event) {
		// Cleared before m_shutDown so that it does not stop the reader again and can exit if the
		// user chose Quit.
		d_serverIn = null;
		m_shutDown();
		printdiag("Connection to server closed.");
	}

	public void processMessageEvent(MessageEvent event) {
		Message msg = event.getMessage();
		// Logged before processing, so the log keeps its input in the order received.
		Globals.logFile.logInput(msg);
		msg.process(this);
	}

	public void processLineEvent(LineEvent event) {
		String line = event.getLine();

		// Special responses?
		switch (d_pwstate) {
		case D_PWSTATE_GET:
			// The break lets the line fall through to the session switch, where the state set
			// earlier decides whether it goes out as LoginPlayer or CreationCheck.
			d_pwstate = D_PWSTATE_NORMAL;
			break;

		case D_PWSTATE_MAKE:
			d_firstPW = line;

			// An empty first entry cancels creation and returns to the name prompt rather than
			// asking for confirmation.
			if (line.equals("")) {
				printdiag("Empty password - creation cancelled.");
				d_pwstate = D_PWSTATE_NORMAL;
				setPrompt("Enter character name:");
				Globals.sessionState = Globals.SESSION_PLAYER_NAME;
				return;
			}

			setBlanking(true);
			setPrompt("Confirm character password:");
			d_pwstate = D_PWSTATE_CONFIRM;
			return;

		case D_PWSTATE_CONFIRM: {
			boolean matched = line.equals(d_firstPW);
			d_firstPW = null;
			// On a match the break lets the session switch send CreatePlayer with the confirmed
			// line.
			if (matched) {
				d_pwstate = D_PWSTATE_NORMAL;
			} else {
				// Run the previous prompt again.
				printdiag("Password confirmation failed.");
				setBlanking(true);
				setPrompt("Reenter character password:");
				d_pwstate = D_PWSTATE_MAKE;
				return;
			}
			break;
		}

		case D_PWSTATE_REGET:
			// The old password is sent at once and never reaches the session switch.
			sendMessage(new ChangePassword(line));
			d_pwstate = D_PWSTATE_NORMAL;
			return;

		case D_PWSTATE_REMAKE:
			d_firstPW = line;
			setBlanking(true);
			setPrompt("Confirm new password:");
			d_pwstate = D_PWSTATE_RECONFIRM;
			return;

		case D_PWSTATE_RECONFIRM: {
			boolean matched = line.equals(d_firstPW);
			d_firstPW = null;
			if (matched) {
				// Send the  good  password.
				printdiag("Password changed.");
				sendMessage(new ChangePassword(line));
			} else {
				// Send the  bad   password.
				printdiag("Password confirmation failed.");
				// A mismatch still sends ChangePassword, with null in place of the password.
				sendMessage(new ChangePassword(null));
			}
			d_pwstate = D_PWSTATE_NORMAL;
			return;
		}
		}

		switch (Globals.sessionState) {

		case Globals.SESSION_PLAYER_NAME:
			d_playername = line.trim();
			// An empty name ends the session through stopConnect.
			if (d_playername.equals("")) {
				stopConnect();
			} else {
				sendMessage(new AskPlayer(d_playername));
				Globals.sessionState = Globals.SESSION_MSG_ASK_PLAYER;
			}
			return;

		case Globals.SESSION_CONFIRM_NEWPLAYER:
			line = line.trim().toLowerCase();
			// Answers are trimmed and lower-cased, so " Yes" counts; any other answer leaves the
			// state unchanged and the question is asked again.
			if (line.equals("yes") || line.equals("y")) {
				// When the server needs a creation password, it is asked for before the new
				// character's own password.
				if (d_needCreatePW) {
					Globals.sessionState = Globals.SESSION_CREATION_PW;
					requestPassword(false);
				} else {
					Globals.sessionState = Globals.SESSION_NEWPLAYER_PW;
					makePassword();
				}
			} else if (line.equals("no") || line.equals("n")) {
				requestPlayerName();
			} else {
				println("Answer \"yes\" or \"no\".");
			}
			return;

		case Globals.SESSION_CREATION_PW:
			sendMessage(new CreationCheck(line));
			Globals.sessionState = Globals.SESSION_MSG_CREATION_CHECK;
			return;

		case Globals.SESSION_NEWPLAYER_PW:
			sendMessage(new CreatePlayer(d_playername, line));
			Globals.sessionState = Globals.SESSION_MSG_CREATE_PLAYER;
			return;

		case Globals.SESSION_OLDPLAYER_PW:
			sendMessage(new LoginPlayer(line));
			Globals.sessionState = Globals.SESSION_MSG_LOGIN_PLAYER;
			return;

		case Globals.SESSION_PLAYING:
			m_appendLine(line, true);
			sendMessage(new InputLine(line));
			return;

		case Globals.SESSION_SHUTDOWN:
			// Reached on the line typed after stopConnect's "Press RETURN:" prompt or after any
			// other shutdown.
			System.exit(0);
			return;
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		// Ignore clicks unless in game:
		if (Globals.sessionState == Globals.SESSION_PLAYING) {

			Point		point = e.getPoint();
			Rectangle	best_rect = null;
			int		best_key = 0;

			// Among regions on the clicked component whose rectangle holds the point, the lowest
			// key wins; a click at (50,40) inside region 3 at (30,20) sends key 3 with point
			// (20,20).
			Enumeration keys = Globals.theRegions.keys();
			while (keys.hasMoreElements()) {
				int key = ((Integer)keys.nextElement()).intValue();
				Region r = (Region) Globals.theRegions.getItem(key);
				Rectangle rect = r.getRectangle();

				// Is point inside rect *in this container*?
				// The lowest matching key wins.
				if ((e.getComponent() == r.getComponent())
					&&
				    rect.contains(point)) {
					// The null test takes the first match; later matches replace it only when
					// their key is lower.
					if (	(best_rect == null)
					     || (best_key > key)) {
						best_rect = rect;
						best_key = key;
					}
				}
			}

			if (best_rect != null) {
				// Send the point relative to the region.
				point.translate(-best_rect.x, -best_rect.y);
				sendMessage(new RegionSelect(best_key, point));
			}
		}
	}

	////////////////////////
	// My Own Activity
	////////////////////////
	private boolean m_connected() {
		// Both streams are null after m_shutDown, so later messages are dropped without any error.
		if (Globals.serverOut != null && d_serverIn != null)
			return true;
		else
			return false;
	}

	public void sendMessage(Message msg) {
		if (m_connected()) {
			// Output is logged before sending, so a message that fails to send still appears in
			// the log.
			Globals.logFile.logOutput(msg);
			try {
				msg.send(Globals.serverOut);
			}
			catch (IOException e) {
				printdiag("IOexception: " + e.toString());
				// A failed write ends the whole session, not just this message.
				m_shutDown();
			}
		}
	}

	private void m_sendBeginClient() {
		// Fill in for your system and/or client.

		EffectsInfo info = new EffectsInfo();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		// Copies exactly graphicsType.length bytes, so the padded literal must be at least that
		// long or arraycopy throws.
		System.arraycopy(
			"Java 1.1 AWT        ".getBytes(), 0,
			info.graphicsType, 0, info.graphicsType.length
		);

		// Screen pixels and font metrics are cast to short to fit the EffectsInfo fields.
		info.screenRows = (short)dim.height;
		info.screenCols = (short)dim.width;
		info.screenColours = 256;
		info.fontAscent  = (short)Globals.theFontMetrics.getAscent();
		info.fontDescent = (short)Globals.theFontMetrics.getDescent();
		info.fontLeading = (short)Globals.theFontMetrics.getLeading();
		info.fontHeight  = (short)Globals.theFontMetrics.getHeight();
		// The width of 'M' stands for the width of every character of the monospaced font.
		info.fontWidth   = (short)Globals.theFontMetrics.charWidth('M');
		info.textWidth   = D_TEXT_COLS;
		info.textHeight  = (short)Globals.textRows;
		info.version     = 0;
		
		info.canEdit = false;
		info.canGetString = true;
		info.canQueryFile = false;
		info.canWizard = false;
		info.graphicsOn = true;
		info.graphicsPalette = true;
		info.voiceOn = false;
		info.soundOn = false;
		info.musicOn = false;
	
		sendMessage(new BeginClient(info));
	}

	/////////////////////////////////////////
	// Session control API
	/////////////////////////////////////////
	public void stopConnect() {
		// The prompt is set before shutdown so the user sees it; the next line then reaches the
		// shutdown state and exits.
		setPrompt("Press RETURN:");
		m_shutDown();
	}

	public void requestPlayerName() {
		Globals.sessionState = Globals.SESSION_PLAYER_NAME;
		setPrompt("Enter character name:");
	}

	public void confirmPlayerCreation(boolean needCreatePW) {
		d_needCreatePW = needCreatePW;
		Globals.sessionState = Globals.SESSION_CONFIRM_NEWPLAYER;
		// Relies on d_playername having been set by the name line that led here.
		println("Character " + d_playername + " does not exist...");
		setPrompt("Create it (yes/no)?");
	}

	public void requestPassword(boolean player) {
		// Only marks a password as pending; the caller must already have put sessionState in the
		// state that decides where the line is sent.
		d_pwstate = D_PWSTATE_GET;
		if (player)
			setPrompt("Enter character password:");
		else
			setPrompt("Enter creation password:");
		setBlanking(true);
	}

	public void makePassword() {
		d_pwstate = D_PWSTATE_MAKE;
		d_firstPW = null;
		setPrompt("Enter character password:");
		setBlanking(true);
	}

	public void remakePassword(boolean player, boolean isNew) {
		setBlanking(true);
		setPrompt(
			(isNew? "New" : "Old")
			 + (player? " player": " creation")
			  + " password:"
		);
		// isNew false with player true prompts "Old player password:" and awaits the old one;
		// isNew true with player false prompts "New creation password:" and starts the two-line
		// confirm.
		d_pwstate = isNew? D_PWSTATE_REMAKE : D_PWSTATE_REGET;
	}

	public void abandonConnect() {
		// Does not shut down itself; it only records that EndClient is awaiting the server's
		// answer.
		sendMessage(new EndClient());
		Globals.sessionState = Globals.SESSION_MSG_END_CLIENT;
	}

	public void disconnectNow(String because) {
		printdiag(because);
		m_shutDown();
	}

	public void serverError() {
		disconnectNow("Communication error: report to adminstrator.");
		// Print a stack trace showing where the error was detected.
		try {
			// The exception is thrown and caught only so that its stack trace shows where the
			// error was detected.
			throw new Exception();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void m_shutDown() {
		// The state changes first so that any later line exits. Closing and nulling serverOut
		// makes m_connected false. The method can run twice, once when the session ends and again
		// from processThreadEndEvent.
		Globals.sessionState = Globals.SESSION_SHUTDOWN;

		if (Globals.logFile.isLogging()) {
			Globals.logFile.close();
		}

		if (Globals.serverOut != null) {
			try {Globals.serverOut.close();}
			catch (IOException e) {
				System.err.println("IOException closing serverOut.");
			}
			Globals.serverOut = null;
		}

		if (d_serverIn != null) {
			// The reader is threaded; it reports its end
			// through processThreadEndEvent.
			d_serverIn.stop();
		} else if (d_userquit) {
			// With no reader left to report an end, a user quit exits here.
			System.exit(0);
		}
	}

	public void waitForRunClient() {
		Globals.sessionState = Globals.SESSION_MSG_RUN_CLIENT;
	}

	/////////////////////////////////////////
	// Internal machinery
	/////////////////////////////////////////

	private Font m_makeFixedFont(int width)  {
		// Construct the smallest font at least this wide.

		int pixelWidth;
		Toolkit tk=Toolkit.getDefaultToolkit();

		// Tries even sizes 2, 4, 6 and so on, returning the first whose 'M' is at least width
		// pixels wide, so the fontSize option is treated as a pixel width.
		int fontSize = 2;
		while (true) {
			Font font = new Font("Monospaced", Font.PLAIN, fontSize);
			pixelWidth = tk.getFontMetrics(font).charWidth('M');
			if (pixelWidth >= width)
				return font;
			fontSize += 2;
		}
	}

	// Menu item helper

	private void m_addMenuItem(Menu to, String name) {
		MenuItem mi = new MenuItem(name);
		mi.addActionListener(this);
		to.add(mi);
	}

	private MenuBar m_makeMenus() {
		MenuBar	   bar;

		bar = new MenuBar();
		Menu m = new Menu("File",false);
		m_addMenuItem(m, "Quit");
		bar.add(m);
		return bar;
	}

	private void m_makeUI(boolean splitGUI) {
		Globals.theFixedFont = m_makeFixedFont(Globals.fontSize);
		Globals.theFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(Globals.theFixedFont);

		BoxFrame f;
		f = new BoxFrame();
		f.setFont(Globals.theFixedFont);
		// Container 0 holds the general text area as component 1, textRows high, and the one-row
		// prompted input as component 2.
		f.addContainer(0, 0, true, BoxFrame.ALIGN_MED);
		f.addComponent(0, 1, BoxFrame.GENERAL_TEXT,
			D_TEXT_COLS,
			(short)Globals.textRows);
		f.addComponent(0, 2, BoxFrame.PROMPTED_TEXT,
			D_TEXT_COLS,
			(short)1);

		f.setMenuBar(m_makeMenus());
		f.setVisible(false);
		f.makeFrame();

		Globals.theFrame   = f;
		Globals.theDefaultPrompter = f.getDefaultPromptedText();
		Globals.theDefaultText     = f.getDefaultGeneralText();
		// Keys typed into the frame go to the prompter, which owns the input line.
		f.addKeyListener(Globals.theDefaultPrompter);

		if (splitGUI) {
			BoxFrame f2 = new BoxFrame();
			f2.setFont(Globals.theFixedFont);
			f2.addContainer(0, 0, true, BoxFrame.ALIGN_MED);
			f2.addComponent(0, 1, BoxFrame.GENERAL_TEXT,
				D_TEXT_COLS,
				(short)Globals.textRows);
			f2.addComponent(0, 2, BoxFrame.PROMPTED_TEXT,
				D_TEXT_COLS,
				(short)1);

			f2.setMenuBar(m_makeMenus());
			f2.setVisible(false);
			f2.makeFrame();

			// With splitGUI a second, identical frame replaces the first in Globals before the
			// first is disposed, so the reader created later is tied to the second.
			Globals.theFrame   = f2;
			Globals.theDefaultPrompter = f2.getDefaultPromptedText();
			Globals.theDefaultText     = f2.getDefaultGeneralText();
			f2.addKeyListener(Globals.theDefaultPrompter);

			f.dispose();
		}
	}

	public void requestString(String title, String initial) {
		// The reply goes to the server as GetStringDone, through stringGiven or stringCancelled.
		new StringRequester(this, title, initial);
	}

	public void stringCancelled() {
		// send empty line
		sendMessage(new GetStringDone(false, ""));
	}

	public void stringGiven(String line) {
		sendMessage(new GetStringDone(true, line));
	}

	/////////////////////////////////////////
	// My other API
	/////////////////////////////////////////

	private void m_appendLine(String text, boolean echo) {
		if (echo) {
			// Echoed lines get the current prompt in front, so typed game input reads as it did on
			// the input line.
			text = Globals.theDefaultPrompter.getPrompt() + text;
		}
		if (Globals.theDefaultText != null) {
			Globals.theDefaultText.appendLine(text);
		} else {
			// Falls back to standard output while no text area exists.
			System.out.println(text);
		}
	}

	public void println(String text) {
		m_appendLine(text, false);
	}

	public void printdiag(String text) {
		m_appendLine("<<< " + text + " >>>", false);
	}

	public void setBlanking(boolean on) {
		if (Globals.theDefaultPrompter != null) {
			Globals.theDefaultPrompter.setBlanking(on);
		}
	}

	public void setPrompt(String text) {
		if (Globals.theDefaultPrompter != null)
			Globals.theDefaultPrompter.setPrompt(text);
		else
			System.out.println(text);
	}

	public void addComponent(int useContainer, int newComponentId, short kind, short chars, short rows) {
		// addContainer must be called first, since only it creates d_newframe.
		d_newframe.addComponent(useContainer, newComponentId, kind, chars, rows);
	}

	public void addContainer(int useContainer, int newContainerId, boolean vertical, short align) {
		if (d_newframe == null)
			d_newframe = new BoxFrame();
		d_newframe.addContainer(useContainer, newContainerId, vertical, align);
	}

	public void makeFrame() {
		d_newframe.setMenuBar(m_makeMenus());
		d_newframe.makeFrame();
		// The old frame is hidden, and d_newframe is cleared so the next addContainer starts a
		// fresh layout.
		Globals.theFrame.setVisible(false);
		Globals.theFrame   = d_newframe;
		Globals.theDefaultPrompter = d_newframe.getDefaultPromptedText();
		Globals.theDefaultText     = d_newframe.getDefaultGeneralText();
		d_newframe = null;
	}

	public String getPlayerName() {
		return d_playername;
	}
}
