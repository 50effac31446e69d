/*
 * Plays the server's side of the login, character creation and in-game messages against a client
 * started by ClientHarness. The tests check the prompts the client shows, the session states it
 * reaches and the messages it sends back. Passwords the client sends are read back with
 * Crypt.decrypt from each message's password block. Tests that need a fresh client call restart,
 * which first waits for the old client to stop, so that no event of the old client reaches the new
 * one.
 */
package sysavex.main;

import sysavex.message.AskPlayer;
import sysavex.message.BeginClient;
import sysavex.message.Crypt;
import sysavex.message.Message;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionTest extends ClientHarness {

	@Rule
	public TemporaryFolder d_temp = new TemporaryFolder();

	/**
	 * closeServer waits for the old reader thread to end and disposes every frame before start
	 * listens again.
	 */
	private void restart() throws IOException {
		closeServer();
		start();
	}

	private static String password(Message msg) {
		return Crypt.decrypt(msg.getPassword());
	}

	/**
	 * Answers the client's BEGIN_CLIENT with RC_OK and waits until it asks for a character name.
	 */
	private void answerBegin() throws IOException {
		send(Message.BEGIN_CLIENT, 0x01020304, 0, BeginClient.RC_OK, "");
		awaitState(Globals.SESSION_PLAYER_NAME);
	}

	@Test
	public void existingCharacterLogsInAfterARetry() throws IOException {
		start();
		answerBegin();
		assertEquals("Enter character name:", prompt());
		type("bob");
		assertEquals("bob", string(expect(Message.ASK_PLAYER)));
		send(Message.ASK_PLAYER, AskPlayer.RC_OK, 0, 0, "");
		awaitState(Globals.SESSION_OLDPLAYER_PW);
		assertEquals("Enter character password:", prompt());
		type("wrong");
		assertEquals("wrong", password(expect(Message.LOGIN_PLAYER)));
		// Key 1 means the password was wrong: the client shows the re-enter text and stays in the
		// password state.
		send(Message.LOGIN_PLAYER, 1, 0, 0, "");
		awaitText("Player password incorrect: re-enter.");
		assertEquals(Globals.SESSION_OLDPLAYER_PW, Globals.sessionState);
		type("pw");
		assertEquals("pw", password(expect(Message.LOGIN_PLAYER)));
		send(Message.LOGIN_PLAYER, 0, 0, 0, "");
		// Unlike login(), this step checks that after LOGIN_PLAYER succeeds the client waits in
		// SESSION_MSG_RUN_CLIENT until RUN_CLIENT comes.
		awaitState(Globals.SESSION_MSG_RUN_CLIENT);
		send(Message.RUN_CLIENT, 0, 0, 0, "");
		awaitState(Globals.SESSION_PLAYING);
	}

	@Test
	public void newCharacterIsCreatedAfterItsPasswordIsConfirmed() throws IOException {
		start();
		answerBegin();
		type("ann");
		expect(Message.ASK_PLAYER);
		send(Message.ASK_PLAYER, AskPlayer.RC_NEWPLAYER, 0, 0, "");
		awaitText("Character ann does not exist...");
		// RC_NEWPLAYER makes the client offer to create the named character.
		assertEquals("Create it (yes/no)?", prompt());
		type("yes");
		awaitState(Globals.SESSION_NEWPLAYER_PW);
		// "one" and "two" don't match, so the client asks again. The next message it sends is the
		// CREATE_PLAYER for "pw", so the mismatch sent nothing.
		type("one");
		type("two");
		await(() -> prompt().equals("Reenter character password:"));
		type("pw");
		type("pw");
		Message msg = expect(Message.CREATE_PLAYER);
		assertEquals("pw", password(msg));
		// 30 is the 10 header bytes plus the 20-byte password block, after which the character
		// name follows.
		msg.setIndex(30);
		assertEquals("ann", msg.getString());
		// Key 0 refuses the creation: the client reports the name as taken and goes back to asking
		// for a name.
		send(Message.CREATE_PLAYER, 0, 0, 0, "");
		awaitText("Character ann was just created elsewhere!");
		assertEquals(Globals.SESSION_PLAYER_NAME, Globals.sessionState);

		// With a creation password the server checks it before the character's password is made.
		type("ann");
		expect(Message.ASK_PLAYER);
		send(Message.ASK_PLAYER, AskPlayer.RC_TRYCREATE, 0, 0, "");
		awaitState(Globals.SESSION_CONFIRM_NEWPLAYER);
		// The confirmation accepts an upper-case Y with spaces around it.
		type(" Y ");
		awaitState(Globals.SESSION_CREATION_PW);
		assertEquals("Enter creation password:", prompt());
		type("sesame");
		assertEquals("sesame", password(expect(Message.CREATION_CHECK)));
		send(Message.CREATION_CHECK, 0, 0, 0, "");
		awaitState(Globals.SESSION_NEWPLAYER_PW);
		type("pw2");
		type("pw2");
		assertEquals("pw2", password(expect(Message.CREATE_PLAYER)));
		// Key 1 accepts the new character, and the client then waits for RUN_CLIENT.
		send(Message.CREATE_PLAYER, 1, 0, 0, "");
		awaitState(Globals.SESSION_MSG_RUN_CLIENT);
	}

	@Test
	public void typedLinesAndServerTextShowInTheWindow() throws IOException {
		play();
		send(Message.SET_PROMPT, 0, 0, 0, str("> "));
		await(() -> prompt().equals("> "));
		type("look");
		assertEquals("look", string(expect(Message.INPUT_LINE)));
		// The typed line is echoed into the text after the prompt.
		awaitText("> look");
		send(Message.TEXT_MESSAGE, 0, 0, 0, str("It is dark.\n"));
		// The text's final newline does not leave the shown text ending in a newline.
		await(() -> Globals.theDefaultText.getText().endsWith("> look\nIt is dark."));
		// The tail is the bytes C, a, f, 0xe9 and a zero, and 0xe9 shows as é, so each byte
		// becomes one character.
		send(Message.TEXT_MESSAGE, 0, 0, 0, "436166e900");
		awaitText("Caf\u00e9");
	}

	@Test
	public void passwordChangeAsksOldThenNewTwice() throws IOException {
		play();
		// Key 0 with the flag set asks for the old password; the client answers with key 0 and
		// that password.
		send(Message.CHANGE_PASSWORD, 0, 1, 0, "");
		await(() -> prompt().equals("Old player password:"));
		type("pw");
		Message msg = expect(Message.CHANGE_PASSWORD);
		assertEquals(0, msg.getKey());
		assertEquals("pw", password(msg));

		// Key 1 asks for a new password twice; when both match, the client sends it with key 0 and
		// reports the change.
		send(Message.CHANGE_PASSWORD, 1, 1, 0, "");
		await(() -> prompt().equals("New player password:"));
		type("new");
		await(() -> prompt().equals("Confirm new password:"));
		type("new");
		msg = expect(Message.CHANGE_PASSWORD);
		assertEquals(0, msg.getKey());
		assertEquals("new", password(msg));
		awaitText("Password changed.");

		send(Message.CHANGE_PASSWORD, 1, 1, 0, "");
		await(() -> prompt().equals("New player password:"));
		type("one");
		type("two");
		// When the two entries differ, the client sends key 2 with an empty tail instead of a
		// password.
		msg = expect(Message.CHANGE_PASSWORD);
		assertEquals(2, msg.getKey());
		assertEquals(0, msg.getTailLength());
		awaitText("Password confirmation failed.");

		// Key 2 from the server reports a wrong old password.
		send(Message.CHANGE_PASSWORD, 2, 1, 0, "");
		awaitText("Old password incorrect.");
	}

	/**
	 * Polls the frames on the event thread until a visible one has this title, then returns it.
	 */
	private static Frame requester(String title) {
		Frame[] found = new Frame[1];
		await(() -> (found[0] = Arrays.stream(Frame.getFrames())
			.filter(f -> f.isVisible() && f.getTitle().equals(title)).findFirst().orElse(null)) != null);
		return found[0];
	}

	@Test
	public void stringRequestIsAnsweredOrCancelled() throws IOException {
		play();
		// The GET_STRING tail is two zero-terminated strings: the title, then the text the field
		// starts with.
		send(Message.GET_STRING, 0, 0, 0, str("Name?") + str("bob"));
		Frame frame = requester("Name?");
		TextField field = (TextField) frame.getComponent(0);
		assertEquals("bob", field.getText());
		onEdt(() -> field.setText("bobby"));
		press(field, KeyEvent.VK_ENTER);
		Message msg = expect(Message.GET_STRING_DONE);
		// Enter answers with the flag set and the edited text, then hides the requester.
		assertTrue(msg.getFlag());
		assertEquals("bobby", string(msg));
		assertFalse(frame.isVisible());

		send(Message.GET_STRING, 0, 0, 0, str("Again?") + str(""));
		Button cancel = (Button) requester("Again?").getComponent(1);
		// Cancel answers with the flag clear and an empty string.
		onEdt(() -> cancel.dispatchEvent(new ActionEvent(cancel, ActionEvent.ACTION_PERFORMED, "Cancel")));
		msg = expect(Message.GET_STRING_DONE);
		assertFalse(msg.getFlag());
		assertEquals("", string(msg));
	}

	@Test
	public void rawKeysAreSentOnlyInTheGame() throws IOException {
		start();
		press(inputField(), KeyEvent.VK_UP);
		// A key sent before the game would arrive here in place of ASK_PLAYER.
		login();
		press(inputField(), KeyEvent.VK_LEFT);
		// VK_LEFT is sent as key 4 and VK_NUMPAD9 as key 3.
		assertEquals(4, expect(Message.RAW_KEY).getKey());
		press(inputField(), KeyEvent.VK_NUMPAD9);
		assertEquals(3, expect(Message.RAW_KEY).getKey());
	}

	@Test
	public void logFileHoldsTheMessagesAndLogText() throws IOException {
		File log = d_temp.newFile();
		// The extra argument after host and port is the log file's path.
		start(log.getPath());
		login();
		send(Message.LOG, 0, 0, 0, str("noted\n"));
		// sync makes sure the LOG message has been handled before the file is read.
		sync();
		String text = new String(Files.readAllBytes(log.toPath()));
		// "o:" lines are messages the client sent and "i:" lines are ones it received. Key 0x63 is
		// the 99 that login() answers BEGIN_CLIENT with.
		assertTrue(text, text.startsWith("o: 004c 00000000 15 000000\n"));
		assertTrue(text, text.contains("\ni: 0000 00000063 15 000002\n"));
		// The ASK_PLAYER line has a tail of 4 bytes, "bob" and its zero.
		assertTrue(text, text.contains("\no: 0004 00000000 17 000000\n   626f6200\n"));
		assertTrue(text, text.contains("\nnoted\n"));
	}

	@Test
	public void serverEndsTheSession() throws IOException {
		play();
		// KILL_CLIENT makes the client send END_CLIENT and show the disconnect text. Only the
		// server's END_CLIENT then ends the session at the RETURN prompt.
		send(Message.KILL_CLIENT, 0, 0, 0, "");
		expect(Message.END_CLIENT);
		awaitText("Server has requested disconnection.");
		send(Message.END_CLIENT, 0, 0, 0, "");
		awaitState(Globals.SESSION_SHUTDOWN);
		assertEquals("Press RETURN:", prompt());
		// null means the client has closed its side of the connection.
		assertNull(Message.receive(d_in));

		restart();
		send(Message.NUKE_CLIENT, 0, 0, 0, "");
		awaitText("Server has ordered disconnect.");

		restart();
		// When the server closes the socket, the client ends the session by itself.
		d_server.close();
		awaitText("Connection to server closed.");
		assertEquals(Globals.SESSION_SHUTDOWN, Globals.sessionState);

		restart();
		// RC_DENIED ends the session, and the client closes its connection.
		send(Message.BEGIN_CLIENT, 0, 0, BeginClient.RC_DENIED, "");
		awaitText("Server is single-user, and already in use.");
		assertNull(Message.receive(d_in));

		restart();
		// RC_OKSINGLE skips the name and password steps and waits for RUN_CLIENT at once.
		send(Message.BEGIN_CLIENT, 0, 0, BeginClient.RC_OKSINGLE, "");
		awaitState(Globals.SESSION_MSG_RUN_CLIENT);
	}

	@Test
	public void messageInTheWrongStateIsAServerError() throws IOException {
		start();
		// LOGIN_PLAYER before BEGIN_CLIENT has been answered is out of order, so the session shuts
		// down with the communication error.
		send(Message.LOGIN_PLAYER, 0, 0, 0, "");
		awaitText("Communication error: report to adminstrator.");
		assertEquals(Globals.SESSION_SHUTDOWN, Globals.sessionState);

		restart();
		// A BEGIN_CLIENT return code of 9 gives the same error.
		send(Message.BEGIN_CLIENT, 0, 0, 9, "");
		awaitText("Communication error: report to adminstrator.");
	}
}
