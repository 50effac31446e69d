package sysavex.main;

import sysavex.base.Cache;
import sysavex.ui.BoxFrame;
import sysavex.ui.GeneralText;
import sysavex.ui.IconPane;
import sysavex.ui.PenSet;
import sysavex.ui.PromptedText;

import java.awt.Font;
import java.awt.FontMetrics;
import java.io.BufferedOutputStream;

/**
 * Holds application-wide state as static fields. make() must run before any other code reads these
 * fields.
 */
public class Globals
{
	/** The application.
	  */
	public static Main theMain;

	/** The log file.
	  */
	public static LogFile logFile;

	/** The number of text rows.
	  */
	public static int textRows;

	/** The font size.
	  */
	public static int fontSize;

	/** The cache of effects.
	  */
	public static Cache theEffects;

	/** The cache of icons.
	  */
	public static Cache theIcons;

	/** The cache of regions.
	  */
	public static Cache theRegions;

	/** The cache of tiles.
	  */
	public static Cache theTiles;

	/** The general UI window.
	  *
	  */
	public static BoxFrame theFrame;

	/** The normal fixed font.
	  */
	public static Font theFixedFont;

	/** The font metrics of the fixed font.
	  */
	public static FontMetrics theFontMetrics;

	/** Colors.
	  */
	public static PenSet thePenSet;

	/** The default prompter.
	  */
	public static PromptedText theDefaultPrompter;

	/** The default character I/O.
	  *
	  */
	public static GeneralText theDefaultText;

	/** The icon display facility.
	  *
	  */
	public static IconPane theIconPane;

	/** The server command stream.
	  *
	  */
	public static BufferedOutputStream serverOut;

	/** The session state.
	  *
	  */
	public static int sessionState;
	/**
	 * Codes 1 to 12 are the login and creation handshake steps. The gap before 100 separates those
	 * steps from the playing and shutdown states.
	 */
	public static final int SESSION_MSG_BEGIN_CLIENT = 1;
	public static final int SESSION_PLAYER_NAME = 2;
	public static final int SESSION_MSG_ASK_PLAYER = 3;
	public static final int SESSION_CONFIRM_NEWPLAYER = 4;
	public static final int SESSION_CREATION_PW = 5;
	public static final int SESSION_MSG_CREATION_CHECK = 6;
	public static final int SESSION_NEWPLAYER_PW = 7;
	public static final int SESSION_MSG_CREATE_PLAYER = 8;
	public static final int SESSION_MSG_LOGIN_PLAYER = 9;
	public static final int SESSION_OLDPLAYER_PW = 10;
	public static final int SESSION_MSG_RUN_CLIENT = 11;
	public static final int SESSION_MSG_END_CLIENT = 12;
	public static final int SESSION_PLAYING = 100;
	public static final int SESSION_SHUTDOWN = 101;

	/** The refocus setting given at startup.
	  *
	  */
	public static boolean refocus;

	/**
	 * Resets every field. The caches and pen set are created here, and the UI objects, log file
	 * and server stream start out null so that later setup can fill them in.
	 */
	public static void make(
		Main main,
		int textRows,
		int fontSize,
		boolean refocus)
	{
		Globals.theMain = main;
		Globals.logFile = null;
		Globals.textRows = textRows;
		Globals.fontSize = fontSize;
		Globals.theEffects = new Cache();
		Globals.theIcons = new Cache();
		Globals.theRegions = new Cache();
		Globals.theTiles = new Cache();
		Globals.theFrame = null;
		Globals.theFixedFont = null;
		Globals.thePenSet = new PenSet();
		Globals.theDefaultPrompter = null;
		Globals.theDefaultText = null;
		Globals.theIconPane = null;
		Globals.serverOut = null;
		// Zero matches none of the SESSION constants, so it marks a session that has not started.
		Globals.sessionState = 0;
		Globals.refocus = refocus;
	}
}
