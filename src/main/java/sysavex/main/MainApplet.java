/*
 * Starts the same client as an applet, taking host and port from applet parameters and using 18
 * rows without logging.
 */
package sysavex.main;

import java.applet.Applet;

public class MainApplet extends Applet {

	public void init() {
		String host = this.getParameter("host");
		
		int port;
		String portStr = this.getParameter("port");
		try {port = Integer.parseInt(portStr);}
		catch (NumberFormatException e) {
			System.err.println("port " + portStr + " isn't numeric");
			return;
		}

		new Main(18, 7, false, host, port, null, false);
	}
}
