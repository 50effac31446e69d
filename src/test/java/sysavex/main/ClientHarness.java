package sysavex.main;

import sysavex.message.AskPlayer;
import sysavex.message.BeginClient;
import sysavex.message.Message;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.function.BooleanSupplier;

import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Runs the client, started as Main.main starts it, against a fake server on a loopback socket
 * inside the test.
 */
public abstract class ClientHarness {

	protected ServerSocket d_listener;
	protected Socket d_server;
	protected BufferedInputStream d_in;
	protected DataOutputStream d_out;
	private int d_syncs;

	protected void listen() throws IOException {
		// Port 0 lets the system pick a free port. The backlog of 1 is enough for the single
		// client, and loopback keeps the socket on this machine.
		d_listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// After ten seconds accept gives up, so a client that never connects fails the test
		// instead of hanging it.
		d_listener.setSoTimeout(10000);
	}

	protected String host() {
		return d_listener.getInetAddress().getHostAddress();
	}

	protected void accept() throws IOException {
		d_server = d_listener.accept();
		// Reads time out after ten seconds, so a message the client never sends fails expect
		// instead of blocking.
		d_server.setSoTimeout(10000);
		d_in = new BufferedInputStream(d_server.getInputStream());
		d_out = new DataOutputStream(d_server.getOutputStream());
	}

	/** Starts the client and reads its BEGIN_CLIENT. */
	protected void start(String... more) throws IOException {
		listen();
		// Extra arguments follow the host and port, where the usage puts the log file.
		String[] argv = Arrays.copyOf(new String[] {host(), "" + d_listener.getLocalPort()}, 2 + more.length);
		System.arraycopy(more, 0, argv, 2, more.length);
		Main.main(argv);
		accept();
		expect(Message.BEGIN_CLIENT);
	}

	/** Starts the client and logs in. */
	protected void play() throws IOException {
		start();
		login();
	}

	/** Logs in character bob with password pw, from BEGIN_CLIENT on. */
	protected void login() throws IOException {
		send(Message.BEGIN_CLIENT, 99, 0, BeginClient.RC_OK, "");
		// Each step waits for the client's state, so the field is filled only once the matching
		// prompt is up.
		awaitState(Globals.SESSION_PLAYER_NAME);
		type("bob");
		expect(Message.ASK_PLAYER);
		send(Message.ASK_PLAYER, AskPlayer.RC_OK, 0, 0, "");
		awaitState(Globals.SESSION_OLDPLAYER_PW);
		type("pw");
		expect(Message.LOGIN_PLAYER);
		send(Message.LOGIN_PLAYER, 0, 0, 0, "");
		// After a good login the client waits for RUN_CLIENT before it reaches SESSION_PLAYING.
		send(Message.RUN_CLIENT, 0, 0, 0, "");
		awaitState(Globals.SESSION_PLAYING);
	}

	/** Waits until the client has handled all that was sent, by a text sent after it. */
	protected void sync() throws IOException {
		// The counter makes each marker unique, so text left by an earlier sync can't end this
		// wait.
		String text = "sync" + (++d_syncs);
		send(Message.TEXT_MESSAGE, 0, 0, 0, str(text));
		// Messages are handled in order, so once the marker shows, everything sent before it has
		// been handled.
		await(() -> Globals.theDefaultText.getText().endsWith(text));
	}

	/** The zero-terminated string at the start of the tail. */
	protected static String string(Message msg) {
		// The header is 10 bytes: 2 of tail length, 4 of key, 1 of kind, 1 of flag and 2 of
		// parmint, as send writes them.
		msg.setIndex(10);
		return msg.getString();
	}

	protected Message expect(int kind) throws IOException {
		Message msg = Message.receive(d_in);
		assertNotNull("no message from the client", msg);
		assertEquals(kind, msg.getKind());
		return msg;
	}

	/** Writes a message as raw header and tail bytes; the tail is given in hex. */
	protected void send(int kind, int key, int flag, int parmint, String tail) throws IOException {
		byte[] bytes = HexFormat.of().parseHex(tail.replace(" ", ""));
		// The length counts the tail bytes only.
		d_out.writeShort(bytes.length);
		d_out.writeInt(key);
		d_out.writeByte(kind);
		d_out.writeByte(flag);
		d_out.writeShort(parmint);
		d_out.write(bytes);
		d_out.flush();
	}

	/** The hex of a zero-terminated string. */
	protected static String str(String text) {
		return HexFormat.of().formatHex((text + '\0').getBytes());
	}

	protected static void onEdt(Runnable task) {
		try {
			// invokeAndWait runs the task after the events already queued. A failure of the task
			// arrives wrapped and becomes a test failure.
			EventQueue.invokeAndWait(task);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Checks the condition on the event thread, between its events, until it holds. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// The result is kept in an array because the lambda can't assign a local variable.
		boolean[] holds = new boolean[1];
		while (true) {
			onEdt(() -> holds[0] = condition.getAsBoolean());
			if (holds[0])
				return;
			// The condition is checked once more before the deadline fails the test.
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void awaitState(int state) {
		await(() -> Globals.sessionState == state);
	}

	protected static void awaitText(String text) {
		await(() -> Globals.theDefaultText.getText().contains(text));
	}

	protected static void press(Component target, int keyCode) {
		onEdt(() -> target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
			System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	protected static TextField inputField() {
		// This relies on the field being the prompter's second component.
		return (TextField) Globals.theDefaultPrompter.getComponent(1);
	}

	/** Types a line into the prompt's field and presses Enter. */
	protected static void type(String line) {
		TextField field = inputField();
		onEdt(() -> field.setText(line));
		press(field, KeyEvent.VK_ENTER);
	}

	protected static String prompt() {
		return Globals.theDefaultPrompter.getPrompt();
	}

	/**
	 * Closes the connection and waits until the client's reader has ended and its events are
	 * handled, so that none reaches the next test's client.
	 */
	@After
	public void closeServer() throws IOException {
		if (d_server != null)
			d_server.close();
		if (d_listener != null)
			d_listener.close();
		// The reader is found by its class name in any thread's stack.
		await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
			.anyMatch(frame -> frame.getClassName().equals("sysavex.message.ThreadedReader"))));
		// Disposing every frame keeps this test's windows out of the next test's frame lookups.
		onEdt(() -> {
			for (Frame frame : Frame.getFrames())
				frame.dispose();
		});
	}
}
