/*
 * Token for a deleted cell reference: its four payload bytes are kept only so they can be written
 * back unchanged after the code byte, and its text is the invalid-reference error.
 */
package unnamed;

/**
 * Formula token of a reference to a deleted cell (code 0x2A).
 */
public final class Token2A extends Item2 {

  public final static byte CODE = 0x2a;
  private final int unused;

  public Token2A(Input2 in) {
    unused = in.readInt();
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // The code byte plus the 4-byte payload.
    return 5;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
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
