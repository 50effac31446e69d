/*
 * Starts the client through Main.main and MainApplet. A bad command line must print why on
 * System.err and leave Globals.theMain as it was. A port with no listener must make the process
 * exit with status 1. An applet must connect with its host and port parameters and report the
 * screen size in BEGIN_CLIENT.
 */
package sysavex.main;

import sysavex.message.Message;

import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainTest extends ClientHarness {

	/**
	 * Swaps System.err for a buffer so Main.main's messages can be compared. The finally block
	 * puts the real stream back even if main throws.
	 */
	private static String errorsOf(String... argv) {
		PrintStream err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try {
			Main.main(argv);
		} finally {
			System.setErr(err);
		}
		return bytes.toString();
	}

	@Test
	public void badCommandLinesPrintWhyAndStartNothing() {
		Main before = Globals.theMain;
		String usage = "Usage: Main [-s<fontsize>] [-f] [-2] inetaddr port [logfile]\n";
		assertEquals("Unknown flag 'x'\n" + usage, errorsOf("-x", "host", "4000"));
		assertEquals("many isn't numeric\n", errorsOf("-tmany", "host", "4000"));
		assertEquals("port isn't numeric\n", errorsOf("-s9", "host", "port"));
		// With only one argument after the flags there is no port, so only the usage line is
		// printed.
		assertEquals(usage, errorsOf("-f", "host"));
		assertSame(before, Globals.theMain);
	}

	@Test
	public void portWhereNothingListensExitsWithOne() throws Exception {
		// Opening and then closing a listener gives a port that was just free, so nothing listens
		// on it when the client connects.
		listen();
		String port = "" + d_listener.getLocalPort();
		d_listener.close();
		// The client runs in its own JVM so that its exit status can be read without ending the
		// test's JVM.
		Process child = new ProcessBuilder(
			Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), "sysavex.main.Main", host(), port)
			.redirectErrorStream(true).start();
		String output = new String(child.getInputStream().readAllBytes());
		assertEquals(1, child.waitFor());
		assertTrue(output, output.contains("can't connect to " + host() + " " + port));
	}

	private static MainApplet applet(Map<String, String> params) {
		MainApplet applet = new MainApplet();
		// Every AppletStub call is answered with params.get of its first argument. That serves
		// getParameter, and a parameter not in the map gives null.
		applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
			new Class<?>[] {AppletStub.class}, (proxy, method, args) -> params.get(args[0])));
		return applet;
	}

	@Test
	public void appletConnectsToItsHostAndPort() throws Exception {
		listen();
		applet(Map.of("host", host(), "port", "" + d_listener.getLocalPort())).init();
		accept();
		// The screen's rows and columns follow the 44 bytes of begin key and graphics type.
		Message begin = expect(Message.BEGIN_CLIENT);
		// 54 is the 10 header bytes plus those 44 bytes; the height is read before the width.
		begin.setIndex(54);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(screen.height, begin.getShort());
		assertEquals(screen.width, begin.getShort());

		Main before = Globals.theMain;
		// A non-numeric port must stop init before it replaces Globals.theMain.
		applet(Map.of("host", host(), "port", "x")).init();
		assertSame(before, Globals.theMain);
	}
}
