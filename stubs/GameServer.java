/*
 * GameServer - stand-in for the game server, not the real server.
 *
 * It lets the client's own code run: it answers the login and character
 * creation handshake, echoes typed lines, and sends whatever message is
 * typed at its console.  It keeps its characters in memory only.
 *
 *   java -cp target/classes stubs/GameServer.java PORT [CREATIONPASSWORD]
 *
 * Console lines: KIND KEY FLAG PARMINT [TAIL], the numbers in decimal, the
 * tail as hex digits, a part in double quotes standing for its text and a
 * zero byte.  For example: 4 0 0 0 "Hello"
 */

import sysavex.main.Globals;
import sysavex.main.LogFile;
import sysavex.message.AskPlayer;
import sysavex.message.BeginClient;
import sysavex.message.Crypt;
import sysavex.message.Message;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GameServer {

	// Characters known to this run: name to password.
	private static final Map<String, String> d_characters = new HashMap<String, String>();
	private static final Map<Integer, String> d_kindNames = new HashMap<Integer, String>();
	private static String d_creationPW;
	private static volatile DataOutputStream d_out;

	// Per connection.
	private static String d_name;
	private static boolean d_oldChecked;
	private static int d_creationTries, d_loginTries;

	public static void main(String[] argv) throws Exception {
		if (argv.length < 1) {
			System.err.println("Usage: GameServer port [creationpassword]");
			return;
		}
		d_creationPW = (argv.length > 1) ? argv[1] : null;
		// Message.receive logs a short read here.
		Globals.logFile = new LogFile(null);
		for (Field f : Message.class.getFields())
			if (f.getType() == byte.class)
				d_kindNames.put((int) f.getByte(null), f.getName());

		Thread console = new Thread(GameServer::m_console);
		console.setDaemon(true);
		console.start();

		ServerSocket server = new ServerSocket(Integer.parseInt(argv[0]), 1,
			InetAddress.getLoopbackAddress());
		System.out.println("listening on " + server.getLocalSocketAddress());
		while (true) {
			try (Socket socket = server.accept()) {
				System.out.println("client connected");
				m_serve(socket);
			} catch (IOException e) {
				System.out.println(e);
			}
			d_out = null;
			System.out.println("client gone");
		}
	}

	private static void m_serve(Socket socket) throws IOException {
		BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
		d_out = new DataOutputStream(socket.getOutputStream());
		d_name = null;
		d_oldChecked = false;
		d_creationTries = d_loginTries = 0;
		Message msg;
		while ((msg = Message.receive(in)) != null) {
			System.out.println("<- " + m_describe(msg));
			m_answer(msg);
		}
	}

	private static String m_describe(Message msg) {
		int kind = msg.getKind();
		StringBuilder sb = new StringBuilder();
		sb.append(kind).append(' ').append(d_kindNames.get(kind))
			.append(" key=").append(msg.getKey())
			.append(" flag=").append(msg.getFlag() ? 1 : 0)
			.append(" parmint=").append(msg.getParmint());
		int len = msg.getTailLength() & 0xffff;
		int from = 10;
		if (m_hasPassword(msg)) {
			sb.append(" password=\"").append(Crypt.decrypt(msg.getPassword())).append('"');
			from += Message.PASSWORD_LEN;
		}
		byte[] data = msg.getArray();
		int end = 10 + len;
		if (from < end) {
			boolean text = data[end - 1] == 0;
			for (int i = from; i < end - 1; i++)
				text &= data[i] >= 32 && data[i] < 127;
			sb.append(' ');
			if (text) {
				sb.append('"').append(new String(data, from, end - 1 - from)).append('"');
			} else {
				for (int i = from; i < end; i++)
					sb.append(String.format("%02x", data[i] & 0xff));
			}
		}
		return sb.toString();
	}

	private static boolean m_hasPassword(Message msg) {
		switch (msg.getKind()) {
		case Message.CREATION_CHECK:
		case Message.CREATE_PLAYER:
		case Message.LOGIN_PLAYER:
			return true;
		case Message.CHANGE_PASSWORD:
			return msg.getTailLength() >= Message.PASSWORD_LEN;
		default:
			return false;
		}
	}

	private static String m_string(Message msg, int at) {
		msg.setIndex(at);
		return msg.getString();
	}

	private static void m_answer(Message msg) throws IOException {
		switch (msg.getKind()) {
		case Message.BEGIN_CLIENT: {
			int key = new Random().nextInt();
			Message.setSessionKey(key);
			m_send(Message.BEGIN_CLIENT, key, 0, BeginClient.RC_OK, new byte[0]);
			break;
		}
		case Message.ASK_PLAYER:
			d_name = m_string(msg, 10);
			m_send(Message.ASK_PLAYER,
				d_characters.containsKey(d_name) ? AskPlayer.RC_OK
				: (d_creationPW != null) ? AskPlayer.RC_TRYCREATE : AskPlayer.RC_NEWPLAYER,
				0, 0, new byte[0]);
			break;
		case Message.CREATION_CHECK:
			// 0 OK, 1 RETRY, 2 TOOMANY
			if (Crypt.decrypt(msg.getPassword()).equals(d_creationPW)) {
				m_send(Message.CREATION_CHECK, 0, 0, 0, new byte[0]);
			} else {
				d_creationTries = m_refuse(Message.CREATION_CHECK, d_creationTries);
			}
			break;
		case Message.CREATE_PLAYER: {
			// 0 DENIED, 1 ACCEPTED
			String name = m_string(msg, 10 + Message.PASSWORD_LEN);
			if (d_characters.containsKey(name)) {
				m_send(Message.CREATE_PLAYER, 0, 0, 0, new byte[0]);
			} else {
				d_characters.put(name, Crypt.decrypt(msg.getPassword()));
				d_name = name;
				m_send(Message.CREATE_PLAYER, 1, 0, 0, new byte[0]);
				m_send(Message.RUN_CLIENT, 0, 0, 0, new byte[0]);
			}
			break;
		}
		case Message.LOGIN_PLAYER:
			// 0 OK, 1 RETRY, 2 TOOMANY
			if (Crypt.decrypt(msg.getPassword()).equals(d_characters.get(d_name))) {
				m_send(Message.LOGIN_PLAYER, 0, 0, 0, new byte[0]);
				m_send(Message.RUN_CLIENT, 0, 0, 0, new byte[0]);
			} else {
				d_loginTries = m_refuse(Message.LOGIN_PLAYER, d_loginTries);
			}
			break;
		case Message.INPUT_LINE:
			m_send(Message.TEXT_MESSAGE, 0, 0, 0, m_zeroEnded("You said: " + m_string(msg, 10)));
			break;
		case Message.CHANGE_PASSWORD:
			// Key 2 from the client: its confirmation failed.
			if (!m_hasPassword(msg)) {
				d_oldChecked = false;
			} else if (d_oldChecked) {
				d_characters.put(d_name, Crypt.decrypt(msg.getPassword()));
				d_oldChecked = false;
			} else if (Crypt.decrypt(msg.getPassword()).equals(d_characters.get(d_name))) {
				d_oldChecked = true;
				// 1 ENTER_NEW, for a player password
				m_send(Message.CHANGE_PASSWORD, 1, 1, 0, new byte[0]);
			} else {
				// 2 INCORRECT
				m_send(Message.CHANGE_PASSWORD, 2, 0, 0, new byte[0]);
			}
			break;
		case Message.END_CLIENT:
			m_send(Message.END_CLIENT, 0, 0, 0, new byte[0]);
			break;
		default:
			break;
		}
	}

	// Answers a wrong password with 1 (RETRY), or 2 (TOOMANY) at the third miss; returns the
	// misses to count from then on.
	private static int m_refuse(int kind, int misses) throws IOException {
		++misses;
		m_send(kind, (misses >= 3) ? 2 : 1, 0, 0, new byte[0]);
		return (misses >= 3) ? 0 : misses;
	}

	private static byte[] m_zeroEnded(String text) {
		return (text + '\0').getBytes();
	}

	private static synchronized void m_send(int kind, int key, int flag, int parmint, byte[] tail)
			throws IOException {
		DataOutputStream out = d_out;
		if (out == null) {
			System.out.println("no client connected");
			return;
		}
		out.writeShort(tail.length);
		out.writeInt(key);
		out.writeByte(kind);
		out.writeByte(flag);
		out.writeShort(parmint);
		out.write(tail);
		out.flush();
		System.out.println("-> " + kind + ' ' + d_kindNames.get(kind) + " key=" + key
			+ " flag=" + flag + " parmint=" + parmint + " tail=" + tail.length + " bytes");
	}

	// Reads KIND KEY FLAG PARMINT [TAIL] lines and sends each as one message.
	private static void m_console() {
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty())
					continue;
				try {
					String[] parts = line.trim().split("\\s+", 5);
					if (parts.length < 4)
						throw new IllegalArgumentException("want KIND KEY FLAG PARMINT [TAIL]");
					byte[] tail = m_parseTail(parts.length > 4 ? parts[4] : "");
					m_send(Integer.parseInt(parts[0]), (int) Long.parseLong(parts[1]),
						Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), tail);
				} catch (IllegalArgumentException e) {
					System.out.println("can't read \"" + line + "\": " + e.getMessage());
				}
			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	// Hex digits, two a byte, and "text" for the text's bytes and a zero.
	private static byte[] m_parseTail(String tail) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int i = 0;
		while (i < tail.length()) {
			char c = tail.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '"') {
				int close = tail.indexOf('"', i + 1);
				if (close < 0)
					throw new IllegalArgumentException("no closing quote");
				bytes.writeBytes(m_zeroEnded(tail.substring(i + 1, close)));
				i = close + 1;
			} else {
				int high = Character.digit(c, 16);
				int low = (i + 1 < tail.length()) ? Character.digit(tail.charAt(i + 1), 16) : -1;
				if (high < 0 || low < 0)
					throw new IllegalArgumentException("want pairs of hex digits or \"text\"");
				bytes.write(high * 16 + low);
				i += 2;
			}
		}
		return bytes.toByteArray();
	}
}
