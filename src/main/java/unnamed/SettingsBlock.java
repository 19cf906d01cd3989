/*
 * Wraps a fixed 118-byte settings record and exposes typed getters and setters that read and write
 * fields at fixed byte offsets through ByteWriter. Two int words, at offsets 68 and 88, hold bit
 * flags handled through BitMask objects. Offsets 92, 96 and 100 hold whole-int flags stored as 0
 * for on and 1 for off. A block is built with defaults, by reading 118 bytes from a DataReader, or
 * by clone, which copies the bytes.
 */
package unnamed;

import solvazo.Controls;

public final class SettingsBlock
{
  private static final int FLAGS_A_OFFSET = 68;
  private static final int RESERVED_116_OFFSET = 116;
  private static final short ISO_HIGH = 700;
  private static final int BLOCK_SIZE = 118;
  private static final int FLAGS_B_OFFSET = 88;
  /**
   * A masks act on the int at offset 68 and B masks on the int at 88. Both sets use the values 2,
   * 8, 16 and 128 from Cache.get, and all but FLAG_A_2 are filled in the static block.
   */
  private static final BitMask FLAG_B_2;
  private static final int RESERVED_112_OFFSET = 112;
  private static final int ISO_OFFSET = 72;
  public static final byte BYTE_ZERO = 0;
  private static final int MODE_OFFSET = 64;
  private static final int EXPOSURE_OFFSET = 76;
  private static final int RESERVED_108_OFFSET = 108;
  private static final short ISO_LOW = 400;
  private static final BitMask FLAG_A_8;
  private static final BitMask FLAG_B_16;
  private static final BitMask FLAG_A_128;
  private static final int FOCAL_LENGTH_OFFSET = 80;
  private static final int FLAG_E_OFFSET = 100;
  public static final byte BYTE_ONE = 1;
  public static final short SHORT_ZERO = 0;
  /**
   * The whole record; every accessor reads and writes this array directly.
   */
  private byte[] data;
  private static final BitMask FLAG_B_128;
  private static final int INT_ZERO = 0;
  public static final int INT_MINUS_ONE = -1;
  private static final BitMask FLAG_B_8;
  private static final int FLAG_D_OFFSET = 96;
  private static final BitMask FLAG_A_16;
  public static final byte BYTE_33 = 33;
  private static final int RESERVED_104_OFFSET = 104;
  public static final short SHORT_ONE = 1;
  private static final int FLAG_C_OFFSET = 92;
  public static final byte BYTE_TWO = 2;
  public static final short SHORT_TWO = 2;
  public static final byte BYTE_34 = 34;
  private static final int APERTURE_OFFSET = 74;
  private static final BitMask FLAG_A_2 = Cache.get(2);
  
  /**
   * Clamps to 100..1000 before storing a short at offset 72, so 50 is stored as 100 and 1200 as
   * 1000.
   */
  private void setIso(short iso)
  {
    if (iso < 100) {
      iso = 100;
    }
    if (iso > 1000) {
      iso = 1000;
    }
    writeShort(72, iso);
  }
  
  private SettingsBlock(byte[] data)
  {
    this.data = data;
  }
  
  public boolean isFlagA16()
  {
    return testFlagA(FLAG_A_16);
  }
  
  /**
   * Both 700 and 400 lie inside the clamp range, so they are stored unchanged; isHighIso compares
   * against 700 only.
   */
  public void setHighIso(boolean value)
  {
    setIso(value ? (short)700 : (short)400);
  }
  
  public boolean isHighIso()
  {
    return getIso() == 700;
  }
  
  /**
   * Stores the short at offset 74, the same short that getAperture reads back.
   */
  public void setShutterSpeed(short sSpeed)
  {
    writeShort(74, sSpeed);
  }
  
  public void setFlagB8(boolean on)
  {
    applyFlagB(on, FLAG_B_8);
  }
  
  private short readShort(int offset)
  {
    return ByteWriter.readShort(this.data, offset);
  }
  
  /**
   * Returns the live array, not a copy; writes to it change this block.
   */
  public byte[] getData()
  {
    return this.data;
  }
  
  public void setFlagA8(boolean on)
  {
    applyFlagA(on, FLAG_A_8);
  }
  
  @Override
  public Object clone()
  {
    // Array clone copies the bytes, so the new block can be edited without affecting this one.
    byte[] clonedData = (byte[])this.data.clone();
    
    return new SettingsBlock(clonedData);
  }
  
  public void setFlagB16(boolean on)
  {
    applyFlagB(on, FLAG_B_16);
  }
  
  public SettingsBlock()
  {
    // 'v' is char 118, the record size.
    this(new byte['v']);
    
    // Defaults: mode -1, every bit flag and whole-int flag off, the shorts at 74 and 76 set to 0,
    // and focal length -1.
    setMode(-1);
    setFlagA2(false);
    setFlagE(false);
    setFlagA8(false);
    setFlagA16(false);
    setFlagA128(false);
    setShutterSpeed((short)0);
    setAperture((short)0);
    setFocalLength((short)-1);
    setFlagB2(false);
    setFlagB8(false);
    setFlagB16(false);
    setFlagB128(false);
    setFlagC(false);
    setFlagD(false);
    // The remaining words get fixed values: short 0 at offset 0, ints 1, 0 and Integer.MAX_VALUE
    // at 104, 108 and 112, and short 1 at 116.
    writeShort(0, 0);
    writeInt(104, 1);
    writeInt(108, 0);
    writeInt(112, 2147483647);
    writeShort(116, 1);
  }
  
  public int getMode()
  {
    return readInt(64);
  }
  
  public void setFlagA128(boolean on)
  {
    applyFlagA(on, FLAG_A_128);
  }
  
  /**
   * Read-modify-write of the word at 68 through the mask, so the other flag words are untouched.
   */
  private void applyFlagA(boolean on, BitMask bitmask)
  {
    int flags = readInt(68);
    flags = bitmask.apply(flags, on);
    writeInt(68, flags);
  }
  
  /**
   * Inverted encoding: on stores 0 and off stores 1, and isFlagC returns true only for 0. Flags D
   * and E follow the same rule.
   */
  public void setFlagC(boolean on)
  {
    int intValue = on ? 0 : 1;
    writeInt(92, intValue);
  }
  
  public boolean isFlagA2()
  {
    return testFlagA(FLAG_A_2);
  }
  
  public void setFlagA16(boolean on)
  {
    applyFlagA(on, FLAG_A_16);
  }
  
  public boolean isFlagD()
  {
    int intValue = readInt(96);
    return intValue == 0;
  }
  
  public boolean isFlagC()
  {
    int intValue = readInt(92);
    return intValue == 0;
  }
  
  /**
   * setFocalLength stores a full int, but this narrows it to short, so only the low 16 bits come
   * back; -1 round-trips as -1.
   */
  public short getFocalLength()
  {
    return (short)readInt(80);
  }
  
  public void setFlagD(boolean on)
  {
    int intValue = on ? 0 : 1;
    writeInt(96, intValue);
  }
  
  private void writeInt(int offset, int value)
  {
    ByteWriter.writeInt(this.data, offset, value);
  }
  
  public boolean isFlagB128()
  {
    return testFlagB(FLAG_B_128);
  }
  
  public void setFlagE(boolean on)
  {
    int intValue = on ? 0 : 1;
    writeInt(100, intValue);
  }
  
  public void setFlagB2(boolean on)
  {
    applyFlagB(on, FLAG_B_2);
  }
  
  /**
   * Stores at offset 76, which getExposure reads.
   */
  public void setAperture(short aperture)
  {
    writeShort(76, aperture);
  }
  
  /**
   * A B flag counts as on when the extracted value is 0, matching applyFlagB, which writes 0 for
   * on.
   */
  private boolean testFlagB(BitMask bitmask)
  {
    int flags = readInt(88);
    int value = bitmask.extractValue(flags);
    return value == 0;
  }
  
  public void setFlagA2(boolean on)
  {
    applyFlagA(on, FLAG_A_2);
  }
  
  public SettingsBlock(DataReader reader)
  {
    // Reads exactly 118 bytes, one call per byte, in record order.
    this(new byte['v']);
    for (int i = 0; i < this.data.length; i++) {
      this.data[i] = reader.readByte();
    }
  }
  
  public short getIso()
  {
    return readShort(72);
  }
  
  public void setFlagB128(boolean on)
  {
    applyFlagB(on, FLAG_B_128);
  }
  
  public boolean isFlagA128()
  {
    return testFlagA(FLAG_A_128);
  }
  
  /**
   * Read-modify-write of the word at 88. The masked bits receive 0 for on and 1 for off.
   */
  private void applyFlagB(boolean on, BitMask bitmask)
  {
    int intValue = on ? 0 : 1;
    int flags = readInt(88);
    flags = bitmask.replaceBits(flags, intValue);
    writeInt(88, flags);
  }
  
  public short getAperture()
  {
    return readShort(74);
  }
  
  private int readInt(int offset)
  {
    return ByteWriter.readInt(this.data, offset);
  }
  
  public short getExposure()
  {
    return readShort(76);
  }
  
  @Override
  public String toString()
  {
    // Each section appears only when its gate holds. B2 gates the A2 flag and the ISO, B8 gates
    // autofocus, and B16 and B128 gate their A flags. C and D gate aperture and exposure. When a
    // gate fails, placeholder text is added instead.
    StringBuffer v = new StringBuffer();
    v.append(Controls.unscramble(""));
    v.append(de.schlichtherle.xml.nUl.l("")).append(getMode()).append(Controls.unscramble(""));
    if (isFlagB2()) {
      v.append(de.schlichtherle.xml.nUl.l("")).append(isFlagA2() ? Controls.unscramble("") : de.schlichtherle.xml.nUl.l("")).append("\n");
    } else {
      v.append(Controls.unscramble("")).append("\n");
    }
    if (isFlagB8()) {
      v.append(de.schlichtherle.xml.nUl.l("")).append(isAutoFocus()).append("\n");
    } else {
      v.append(Controls.unscramble(""));
    }
    if (isFlagB16()) {
      v.append(de.schlichtherle.xml.nUl.l("")).append(isFlagA16()).append("\n");
    } else {
      v.append(Controls.unscramble(""));
    }
    if (isFlagB128()) {
      v.append(de.schlichtherle.xml.nUl.l("")).append(isFlagA128()).append("\n");
    } else {
      v.append(Controls.unscramble(""));
    }
    if (isFlagB2()) {
      // Prints the raw ISO, then a label for 400 or 700, or otherwise a label followed by the
      // value in hex.
      v.append(de.schlichtherle.xml.nUl.l("")).append(getIso()).append(getIso() == 400 ? Controls.unscramble("") : getIso() == 700 ? de.schlichtherle.xml.nUl.l("") : new StringBuilder().append(Controls.unscramble("")).append(Integer.toHexString(getIso())).toString()).append("\n");
    } else {
      v.append(de.schlichtherle.xml.nUl.l("")).append("\n");
    }
    if (isFlagC()) {
      v.append(Controls.unscramble("")).append(getAperture()).append("\n");
    } else {
      v.append(de.schlichtherle.xml.nUl.l(""));
    }
    if (isFlagD()) {
      v.append(Controls.unscramble("")).append(getExposure()).append("\n");
    } else {
      v.append(de.schlichtherle.xml.nUl.l(""));
    }
    // Integer.toHexString widens the short with sign extension, so a focal length of -1 prints
    // FFFFFFFF.
    v.append(Controls.unscramble("")).append(new StringBuilder().append(de.schlichtherle.xml.nUl.l("")).append(Integer.toHexString(getFocalLength()).toUpperCase()).toString()).append("\n");
    v.append(Controls.unscramble(""));
    return v.toString();
  }
  
  public void setFocalLength(short value)
  {
    writeInt(80, value);
  }
  
  public boolean isAutoFocus()
  {
    return testFlagA(FLAG_A_8);
  }
  
  public void setMode(int value)
  {
    writeInt(64, value);
  }
  
  /**
   * A flags are tested with the mask's intersects check on the word at 68, whereas B flags compare
   * an extracted value with 0.
   */
  private boolean testFlagA(BitMask bitmask)
  {
    int flags = readInt(68);
    return bitmask.intersects(flags);
  }
  
  public boolean isFlagE()
  {
    int intValue = readInt(100);
    return intValue == 0;
  }
  
  private void writeShort(int offset, int value)
  {
    ByteWriter.writeShort(this.data, offset, (short)value);
  }
  
  public boolean isFlagB16()
  {
    return testFlagB(FLAG_B_16);
  }
  
  public boolean isFlagB2()
  {
    return testFlagB(FLAG_B_2);
  }
  
  public boolean isFlagB8()
  {
    return testFlagB(FLAG_B_8);
  }
  
  static
  {
    FLAG_A_8 = Cache.get(8);
    FLAG_A_16 = Cache.get(16);
    FLAG_A_128 = Cache.get(128);
    FLAG_B_2 = Cache.get(2);
    FLAG_B_8 = Cache.get(8);
    FLAG_B_16 = Cache.get(16);
    FLAG_B_128 = Cache.get(128);
  }
}
