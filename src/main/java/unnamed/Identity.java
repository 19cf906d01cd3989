package unnamed;

/**
 * Formula token of a defined name (code 0x23): the name's one-based index, then two reserved bytes.
 * Its text comes from the workbook that holds the name.
 */
public final class Identity extends Item2 {

  public static final byte CODE = 0x23;
  private final int index;
  private final int reserved;

  /** @param index zero-based index of the name */
  public Identity(int index) {
    // Stored one-based: zero-based 2 is kept and written as 3.
    this.index = index + 1;
    this.reserved = 0;
  }

  public Identity(Input2 in) {
    // Read as stored, already one-based; getIndex subtracts the one.
    index = in.readShort();
    reserved = in.readShort();
  }

  /** Returns the zero-based index of the name. */
  public int getIndex() {
    return index - 1;
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // One code byte plus two two-byte fields.
    return 5;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeShortValue(index);
    out.writeShortValue(reserved);
  }

  @Override
  public String getName3() {
    // Always throws: the token holds only an index, and the text lives in the workbook.
    throw new RuntimeException(getClass().getName());
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
