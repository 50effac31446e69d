/*
 * Holds screen, font and capability settings as public fields and packs them into a flat byte
 * array. byteData writes a fixed 24-byte lead-in, then the 20-byte graphicsType block, then the
 * eleven short fields and a run of booleans, each group in declaration order. Anything reading
 * these bytes depends on that exact sequence.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

public class      EffectsInfo
{
  public byte[]    graphicsType;
  public short     screenRows;
  public short     screenCols;
  public short     screenColours;
  public short     fontAscent;
  public short     fontDescent;
  public short     fontLeading;
  public short     fontHeight;
  public short     fontWidth;
  public short     textWidth;
  public short     textHeight;
  public short     version;
  public boolean   canEdit;
  public boolean   canGetString;
  public boolean   canQueryFile;
  public boolean   canWizard;
  public boolean   graphicsOn;
  public boolean   graphicsPalette;
  public boolean   voiceOn;
  public boolean   soundOn;
  public boolean   musicOn;

  static final int    BEGIN_KEY_LEN  = 24;

  public               EffectsInfo()
  {
    // Twenty bytes, written whole by byteData; an array of another length changes the packed size.
    graphicsType  = new byte[20];
  }

  public byte[]  	byteData() {
    byte[] begin = new byte[BEGIN_KEY_LEN];
    // Each lead-in byte is i*i truncated to eight bits, so i=17 gives 289, stored as 33.
    for (int i = 0; i != BEGIN_KEY_LEN; ++i) begin[i] = (byte)(i*i);

    ByteSequence serialData = new ByteSequence(BYTE_SIZE);
    serialData.appendBlock(BEGIN_KEY_LEN, begin);
    serialData.appendBlock(graphicsType.length, graphicsType);
    serialData.appendShort(screenRows);
    serialData.appendShort(screenCols);
    serialData.appendShort(screenColours);
    serialData.appendShort(fontAscent);
    serialData.appendShort(fontDescent);
    serialData.appendShort(fontLeading);
    serialData.appendShort(fontHeight);
    serialData.appendShort(fontWidth);
    serialData.appendShort(textWidth);
    serialData.appendShort(textHeight);
    serialData.appendShort(version);
    serialData.appendBoolean(canEdit);
    serialData.appendBoolean(canGetString);
    serialData.appendBoolean(canQueryFile);
    serialData.appendBoolean(canWizard);
    serialData.appendBoolean(graphicsOn);
    serialData.appendBoolean(graphicsPalette);
    serialData.appendBoolean(voiceOn);
    serialData.appendBoolean(soundOn);
    serialData.appendBoolean(musicOn);
    // A trailing false makes the boolean run ten bytes long.
    serialData.appendBoolean(false);
    return serialData.getArray();
  }

  /**
   * 76 equals 24 + 20 + 11×2 + 10, which holds when each short takes two bytes and each boolean
   * one.
   */
  public static int BYTE_SIZE = 76;
};

// end of EffectsInfo.java //
