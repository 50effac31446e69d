/*
 * AppletHost - stand-in for a browser's applet host, not a real one.
 *
 * It does the host's part for MainApplet and no more: it creates the
 * applet, gives it a stub whose getParameter answers from name=value
 * arguments, and calls init().
 *
 *   java -cp target/classes stubs/AppletHost.java host=127.0.0.1 port=4000
 */

import sysavex.main.MainApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {

	private final Map<String, String> d_params = new HashMap<String, String>();

	public static void main(String[] argv) {
		AppletHost host = new AppletHost();
		for (String arg : argv) {
			int eq = arg.indexOf('=');
			if (eq > 0)
				host.d_params.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		MainApplet applet = new MainApplet();
		applet.setStub(host);
		applet.init();
	}

	public String getParameter(String name) {
		return d_params.get(name);
	}

	public boolean isActive() {
		return true;
	}

	/**
	 * A browser's applet host gives the page's URLs and an applet context; these give null.
	 */
	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
