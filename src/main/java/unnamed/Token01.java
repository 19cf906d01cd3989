/*
 * Reads a cell position as two signed 16-bit values and writes them back in the same order after
 * the code byte.
 */
package unnamed;

/**
 * Formula token that points at the shared formula of the given cell (code 0x01).
 */
public final class Token01 extends Item2 {

  public final static byte CODE = 0x01;
  private final int row;
  private final int column;

  public Token01(Input2 in) {
    row = in.readShort();
    column = in.readShort();
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // One code byte plus two 2-byte fields, matching what writeTo emits.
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
