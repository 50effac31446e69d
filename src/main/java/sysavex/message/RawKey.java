/*
 * Carries one raw key code to the server in the header's key field with an empty tail; the client
 * treats one arriving from the server as a server error.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

public class RawKey extends Message {

  public static final int RAWKEY_UPLEFT = 1;
  public static final int RAWKEY_UP = 2;
  public static final int RAWKEY_UPRIGHT = 3;

  public static final int RAWKEY_LEFT = 4;
  public static final int RAWKEY_CENTER = 5;
  public static final int RAWKEY_RIGHT = 6;

  public static final int RAWKEY_DOWNLEFT = 7;
  public static final int RAWKEY_DOWN = 8;
  public static final int RAWKEY_DOWNRIGHT = 9;

  public static final int RAWKEY_PLUS = 10;
  public static final int RAWKEY_MINUS = 11;

  /**
   * Help stands apart from the keypad codes 1 to 11.
   */
  public static final int RAWKEY_HELP = 32;
  
  /**
   * The code fits in the four-byte key field, so the tail length is zero.
   */
  public RawKey(int rawcode) {
    super(RAW_KEY, rawcode, (byte) 0, (short) 0);
  }
    
  RawKey(ByteSequence sequence) {
    super(sequence);
  }
    
  public void process(Main main) {
    main.serverError();
  }
}
