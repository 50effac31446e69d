/*
 * Sends a tagged point to the server as a tail of x then y.
 */
package sysavex.message;

import sysavex.base.ByteSequence;
import sysavex.main.Main;

import java.awt.Point;

public class RegionSelect extends Message {

  public RegionSelect(int tag, Point location) {
    // Tail length 4 covers the two shorts; the casts keep only the low 16 bits of each coordinate.
    super(REGION_SELECT, tag, (byte) 0, (short) 4);
    appendShort((short) location.x);
    appendShort((short) location.y);
  }

  RegionSelect(ByteSequence sequence) {
    super(sequence);
  }
        
  public void process (Main main) {
    main.serverError();
  }
}
