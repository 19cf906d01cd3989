/*
 * Uses the same layout as Token01, a cell position in two 16-bit fields after the code byte, but
 * reads them unsigned, so each lies in 0 to 65535.
 */
package unnamed;

/**
 * Formula token that points at the data table of the given cell (code 0x02).
 */
public final class Token02 extends Item2 {

  public final static byte CODE = 0x02;
  private final int row;
  private final int column;

  public Token02(Input2 in) {
    row = in.readUnsignedShort();
    column = in.readUnsignedShort();
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // 1 + 2 + 2 bytes, as written by writeTo.
    return 5;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeShortValue(row);
    out.writeShortValue(column);
  }

  @Override
  public String getName3() {
    // This token has no text form, so every call throws.
    throw new RuntimeException(getClass().getName());
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
