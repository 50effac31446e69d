package sysavex.main;

import sysavex.base.ByteSequence;

import java.io.FileWriter;
import java.io.IOException;

/** Keeps a log of input and output exchanged with the game server.
  */

public class LogFile
{
	/**
	 * A null name, or a file that cannot be opened, leaves d_file null, and every later log call
	 * then does nothing.
	 */
	public LogFile(String filename)
	{
		if (filename != null) {
			try {
				d_file = new FileWriter(filename);
			} catch (IOException ex) {
				System.err.println("LogFile: " + ex.toString());
			}
		}
	}

	private FileWriter d_file = null;

	/**
	 * Each write is flushed so the log stays complete if the program stops abruptly.
	 */
	private void m_log(String data)
	{
		if (d_file == null)
			return;
		try {
			d_file.write(data,0,data.length());
			d_file.flush();
		} catch (IOException ex) {
			System.err.println("LogFile: " + ex.toString());
			// After a write failure logging stops for good, so the error is reported only once.
			d_file = null;
		}
	}

	/** Log input from the server.
	  */
	public void logInput(ByteSequence data)
	{
		if (d_file != null)
			m_log(LogFormatter.formatByteSequence('i',data));
	}

	/** Log output to the server.
	  */
	public void logOutput(ByteSequence data)
	{
		if (d_file != null)
			m_log(LogFormatter.formatByteSequence('o',data));
	}

	/** Log exceptional circumstances.
	  */
	public void logExceptional(ByteSequence data)
	{
		if (d_file != null)
			m_log(LogFormatter.formatByteSequence('x',data));
	}

	/** Log a string, only when logging.
	  */
	public void logString(String string)
	{
		// No newline is added here, unlike logStringAlways.
		if (d_file != null) {
			m_log(string);
		}
	}

	/** Log a string; without a log file it goes to standard error.
	  */
	public void logStringAlways(String string)
	{
		if (d_file != null) {
			m_log(string + '\n');
		} else {
			System.err.println(string);
		}
	}

	/** Are we logging?
	  *
	  */
	public boolean isLogging()
	{
		if (d_file == null)
			return false;
		return true;
	}

	/** Close the log file.
	  */
	public void close()
	{
		if (d_file == null)
			return;
		try {
			d_file.close();
		} catch (IOException ex) {
			System.err.println("LogFile: " + ex.toString());
		}
		// Clearing d_file makes a second close, or any later log call, do nothing.
		d_file = null;
	}
}
