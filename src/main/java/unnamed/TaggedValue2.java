/*
 * Holds the fields of one such token, reads them from Input2 in their stored order, writes them
 * back the same way and shows the token as the invalid-reference error text.
 */
package unnamed;

/**
 * Formula token of a reference to a deleted cell of another sheet (code 0x3C).
 */
public final class TaggedValue2 extends Item2 {

  public final static byte CODE = 0x3c;
  private final int sheetIndex;
  private final int unused;

  public TaggedValue2(Input2 in) {
    sheetIndex = in.readShort();
    unused = in.readInt();
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // One code byte, the two-byte sheet index and the four-byte value kept as unused.
    return 7;
  }

  @Override
  public void writeTo(DataSink out) {
    // The token's mode value is added to the base code and written in the same byte.
    out.writeByteValue(CODE + getModeValue());
    out.writeShortValue(sheetIndex);
    out.writeInt(unused);
  }

  @Override
  public String getName3() {
    return ErrorValue.getText(ErrorValue.REF_INVALID.getErrorCode());
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
