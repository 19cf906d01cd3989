/*
 * Reads a block of tagged entries from an ImageInput into a few short values and a flag, then
 * exposes them through getters and derived totals. Read seeks to the block, takes an entry count,
 * and for each entry reads a tag and size, stores the fields of the tags it knows, and seeks past
 * the entry. After the loop a set flag halves the width and doubles the height. Fields hold their
 * defaults until read is called.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

/**
 * Values read from a block of tagged entries.
 */
public class MessageKey implements Serializable {
  private short valueA;
  private short valueB;
  private short widthValue;
  private short heightValue;
  private short[] shortValues;
  private boolean halfFlag;
  
  public MessageKey() {
    shortValues = new short[4];
  }
  
  public int getValueA() {
    return valueA;
  }
  public int getValueB() {
    return valueB;
  }
  public int getWidthValue() {
    return widthValue;
  }
  public int getHeightValue() {
    return heightValue;
  }
  public short[] getShortValues() {
    // A copy is returned, so callers cannot change the stored array.
    return shortValues == null ? null : (short[])shortValues.clone();
  }
  public int computeTotal() {
    // With the flag clear, width 100 and height 50 give 50 + 50 = 100; with it set, width 100 and
    // height 100 give 100 + 50 = 150.
    return getWidthValue()/(halfFlag ? 1 : 2) + getHeightValue()/(halfFlag ? 2 : 1);
  }

  /**
   * Decodes a string by XOR-ing its characters, from the last one back,
   * with two alternating keys.
   */
  public static String decodeString(Object coded) {
    int seed = 1 << 3 ^ 4;
    String str = (String)coded;
    char[] strA = new char[str.length()];
    int shift = (2 ^ 5) << 4 ^ 1;
    int mask = 2 << 3 ^ 1;
    int i = strA.length - 1;
    while(i>=0) {
      strA[i] = (char)(str.charAt(i) ^ mask);
      i--;
      if(i < 0)
        break;
      strA[i] = (char)(str.charAt(i) ^ shift);
      i--;
    }
    return new String(strA);
  }
  
  /**
   * Reads the tagged entries of a block.
   * @param l_raf the input to read from
   * @param scds position of the block
   * @param len length of the block
   */
  public void read(ImageInput l_raf, int scds, int len) throws IOException {
    
    l_raf.seek(scds);
    int entries = l_raf.readInt();
    
    short entSize;
    int entTag;
    long entPos;
    // Stops at the entry count or at the block end, whichever comes first.
    for (int i = 0; i < entries && l_raf.getStreamPosition() < scds + len; i++) {
      entTag = l_raf.readShort();
      entSize = l_raf.readShort();
      entPos = l_raf.getStreamPosition();
      switch (entTag) {
        case 256:
          valueA = l_raf.readShort();
          valueB = l_raf.readShort();
          break;
        case 289:
          heightValue = l_raf.readShort();
          widthValue = l_raf.readShort();
          
          // A width read as 4824 is stored as 4827.
          if(widthValue == 4824)
            widthValue += 3;
          break;
        case 304:
          halfFlag = (l_raf.readByte() & 0x80) != 0;
          break;
        case 12272:
          // Exactly four shorts are read, the length set in the constructor.
          for (int j = 0; j < shortValues.length; j++)
            shortValues[j] = l_raf.readShort();
          break;
      }
      // Seeking from the entry start by its size skips any bytes the case did not read, and
      // unknown tags are skipped whole.
      l_raf.seek(entPos+entSize);
    }
    // Applied once after all entries, so the tag order does not matter; a read of width 200 and
    // height 50 becomes 100 and 100.
    if(halfFlag) {
      widthValue /= 2;
      heightValue *= 2;
    }
  }
  
  public boolean isHalf() {
    return halfFlag;
  }

  public int computeTotalMinusOne() {
    return computeTotal() - 1;
  }

 public static String get(String text) {
  return text;
 }
}
