package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Globals;
import sysavex.main.Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

/** This is an abstract class defining all messages that go between the
 * front and back ends.  The idea is that a subclass is made for every
 * kind of message, and that the gnarly send/receive stuff happens only
 * once, in this file.  Also useful is the ability to decode
 * an encrypted message. (Not that there is any encryption right now.)
 */

public abstract class Message extends ByteSequence {

  // kinds of message
  public static final byte KILL_CLIENT = 1;
  public static final byte NUKE_CLIENT = 2;
  public static final byte RUN_CLIENT = 3;
  public static final byte TEXT_MESSAGE = 4;
  public static final byte ENTER_WIZARD_MODE = 5;
  public static final byte LEAVE_WIZARD_MODE = 6;
  public static final byte SET_CONTINUE = 7;
  public static final byte CHANGE_PASSWORD = 8;
  public static final byte SET_PROMPT = 9;
  public static final byte DELETE_PROC = 10;
  public static final byte EFFECTS = 11;
  public static final byte EDIT_STRING = 12;
  public static final byte EDIT_PROC = 13;
  public static final byte GET_STRING = 14;
  public static final byte FLUSH_SYMBOL = 15;
  public static final byte DEFINE_EFFECT = 16;
  public static final byte QUERY_FILE = 17;
  public static final byte SHUT_DOWN = 18;  
  public static final byte FLUSH = 19;
  public static final byte SYNC_SHUT_DOWN = 20;  
  public static final byte BEGIN_CLIENT = 21;
  public static final byte END_CLIENT = 22;
  public static final byte ASK_PLAYER = 23;
  public static final byte CREATION_CHECK = 24;
  public static final byte CREATE_PLAYER = 25;
  public static final byte LOGIN_PLAYER = 26;
  public static final byte LOOKUP = 27;
  public static final byte FIND_NAME = 28;
  public static final byte READ_PROC = 29;
  public static final byte WRITE_PROC_NEW = 30;
  public static final byte RUN_PROC = 31;
  public static final byte LOG = 32;
  public static final byte INPUT_LINE = 33;
  public static final byte SET_SYNC = 34;					
  public static final byte RAW_KEY = 35;
  public static final byte REGION_SELECT = 36;
  public static final byte BUTTON_HIT = 37;
  public static final byte FLUSH_EFFECT = 38;
  public static final byte TEXT_RESIZE = 39;
  public static final byte INC_REF = 40;
  public static final byte DEC_REF = 41;				
  public static final byte SYMBOL_ENTER = 42;
  public static final byte SYMBOL_DELETE = 43;  
  public static final byte USE_TABLE = 44;
  public static final byte UNUSE_TABLE = 45;  
  public static final byte DESCRIBE_BUILTIN = 46;
  public static final byte DESCRIBE = 47;  
  public static final byte GRAPHICS_FLIP = 48;
  public static final byte VOICE_FLIP = 49;  
  public static final byte SOUND_FLIP = 50;
  public static final byte MUSIC_FLIP = 51;  			
  public static final byte DO_EDIT_PROC = 52;				
  public static final byte EDIT_STRING_DONE = 53;
  public static final byte REPLACE_PROC = 54;
  public static final byte EDIT_PROC_DONE = 55;						
  public static final byte GET_STRING_DONE = 56;
  public static final byte EFFECT_DONE = 57;						
  public static final byte QUERY_FILE_DONE = 58;
  public static final byte CREATE_CONTAINER = 59;
  public static final byte CREATE_COMPONENT = 60;
  public static final byte MAKE_FRAME = 61;  
  		
 
  // message fields.  Some of these are only used by certain message types
  private static final short D_LOC_TAILLEN = 0;   // two-byte int
  /**
   * Header layout is 10 bytes: taillen(2), key(4), kind(1), flag(1), parmint(2), and the
   * constructor appends fields in exactly this order.
   */
  private static final short D_LOC_KEY = 2;   // four-byte int
  private static final short D_LOC_KIND = 6;  // one-byte enum
  private static final short D_LOC_FLAG = 7;  // one-byte boolean
  protected static final short D_LOC_PARMINT = 8; // two-byte int

  // beginning of tail.
  protected static final short D_LOC_TAIL = 10;
 

  // password block at the start of the tail
  public static final short PASSWORD_LEN = 20;
  
  // used in authenticating to the server
  protected static final short D_LOC_AFTER_PW = D_LOC_TAIL + PASSWORD_LEN;
  
  // this is the session key stuff
  protected static byte[] d_sessionKey = new byte[4];
  
  /**
   * Stores the value big-endian, so 0x01020304 becomes bytes 1, 2, 3, 4.
   */
  public static void setSessionKey(int value) {
    d_sessionKey[0] = (byte) (value >> 24); 
    d_sessionKey[1] = (byte) (value >> 16);
    d_sessionKey[2] = (byte) (value >> 8);
    d_sessionKey[3] = (byte) value;
  }

  /**
   * Sizes the buffer as the 10-byte header plus the tail; subclasses must append exactly taillen
   * bytes after this call so the length field matches what goes on the wire.
   */
  protected Message(byte kind, int key, byte flag, short parmint,
                    short taillen) {
    super(D_LOC_TAIL + taillen);
    appendShort(taillen);
    appendInt(key);
    appendByte(kind);
    appendByte(flag);
    appendShort(parmint);
  }

  protected Message(byte kind, int key, byte flag, short taillen) {
    this(kind, key, flag, (short) 0, taillen);
  }
  
  /**
   * Wraps bytes already read by receive; only the header and tail length have been checked, not
   * the tail contents.
   */
  protected Message(ByteSequence sequence) {
    // this is used by subclass constructors
    // it's not nice and open like the one above: this has been sanity-checked
    // by the receive method, and that's all
    super(sequence);
  }
  
  // Message before send should begin encryption, if necessary.

  public void send(BufferedOutputStream stream) throws IOException {
    // Flushes every message so it is not held in the buffer waiting for later writes.
    stream.write(getArray(), 0, getSize());
    stream.flush();
  }
  
  /**
   * Reads until wanted bytes arrive or the stream ends; returns the count actually read, which is
   * less than wanted only on end of stream.
   */
  private static int m_get(BufferedInputStream stream,
                           byte[] vv, int ix, int wanted)
                   throws IOException {
    int retsize = 0, got;
    while (wanted > 0) {
      got = stream.read(vv, ix, wanted);
      if (got <= 0) break;
      ix += got;
      retsize += got;
      wanted -= got;
    }
    return retsize;
  }

  // receive should end decryption, if necessary.
  public static Message receive(BufferedInputStream stream)
                        throws IOException {
    ByteSequence sequence = new ByteSequence(D_LOC_TAIL);
    // A short header read with zero bytes is a clean end of stream and returns null silently; a
    // partial header is logged before returning null.
    int numbytes = m_get(stream, sequence.getArray(), 0, D_LOC_TAIL);
    if (numbytes < D_LOC_TAIL) {
      if (numbytes != 0) {
        Globals.logFile.logStringAlways("Message.receive got only " +
                                        numbytes + " in header.");
        Globals.logFile.logExceptional(sequence);
      }
      return null;
    }
    sequence.setIndex(D_LOC_TAILLEN);
    // The tail length is read unsigned, so lengths from 0 to 65535 are accepted.
    numbytes = sequence.getShort() & 0xFFFF;
    // i hate lack of unsigned integers
    if (numbytes > 0) {
      // The buffer is grown to hold the tail before reading it in after the 10-byte header.
      sequence.expand(D_LOC_TAIL + numbytes);
      int got = m_get(stream, sequence.getArray(), D_LOC_TAIL, numbytes);
      if (got < numbytes) {
        Globals.logFile.logStringAlways("Message.receive wanted " +
                                        numbytes +
                                        "; got only " + got + " in header.");
        Globals.logFile.logExceptional(sequence);
        return null;
      }
    }
    // The kind byte is read as a signed byte, so values above 127 fall to the default case.
    int mkind;
    sequence.setIndex(D_LOC_KIND);
    mkind = sequence.getByte();
    // Only kinds the client handles get their own class; any other kind, including outgoing-only
    // ones, becomes an IgnoreMessage.
    switch(mkind) {
    case KILL_CLIENT:
      return new KillClient(sequence);
    case NUKE_CLIENT:
      return new NukeClient(sequence);
    case RUN_CLIENT:
      return new RunClient(sequence);
    case TEXT_MESSAGE:
      return new TextMessage(sequence);
    case SET_PROMPT:
      return new SetPrompt(sequence);
    case EFFECTS:
      return new Effects(sequence);
    case GET_STRING:
      return new GetString(sequence);
    case DEFINE_EFFECT:
      return new DefineEffect(sequence);
    case CREATION_CHECK:
      return new CreationCheck(sequence);
    case CREATE_PLAYER:
      return new CreatePlayer(sequence);
    case LOGIN_PLAYER:
      return new LoginPlayer(sequence);
    case CHANGE_PASSWORD:
      return new ChangePassword(sequence);
    case BEGIN_CLIENT:
      return new BeginClient(sequence);
    case ASK_PLAYER:
      return new AskPlayer(sequence); 					
    case END_CLIENT:
      return new EndClient(sequence);
    case LOG:
      return new Log(sequence);
    case INPUT_LINE:
      return new InputLine(sequence);
    case RAW_KEY:
      return new RawKey(sequence);
    case REGION_SELECT:
      return new RegionSelect(sequence);
    case BUTTON_HIT:
      return new ButtonHit(sequence);
    case GET_STRING_DONE:
      return new GetStringDone(sequence);
    case CREATE_CONTAINER:
      return new CreateContainer(sequence);
    case CREATE_COMPONENT:
      return new CreateComponent(sequence);
    case MAKE_FRAME:
      return new MakeFrame(sequence);
    default:
      return new IgnoreMessage(sequence);
    }
  }
  
  // these methods retrieve the fields in the header
  public short getTailLength() {
    setIndex(D_LOC_TAILLEN); return getShort();
  }
  public int getKey() {
    setIndex(D_LOC_KEY); return getInt();
  }
  public byte getKind() {
    setIndex(D_LOC_KIND); return getByte();
  }
  /**
   * Any nonzero flag byte counts as true.
   */
  public boolean getFlag() {
    setIndex(D_LOC_FLAG);
    switch (getByte()) {
    case 0: return false;
    default: return true;
    }
  }
  public short getParmint() {
    setIndex(D_LOC_PARMINT); return getShort();
  }
  
  // each message type handles itself here
  public abstract void process(Main main);

  /**
   * Reads the 20-byte password block that starts the tail; only meaningful for kinds that carry
   * one.
   */
  public byte[] getPassword() {
      setIndex(D_LOC_TAIL);
      return getBlock(PASSWORD_LEN);
  }

}
