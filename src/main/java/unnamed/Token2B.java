/*
 * Token for a deleted area reference: two 4-byte payload fields are read, kept unchanged and
 * written back after the code byte, and its text is the invalid-reference error.
 */
package unnamed;

/**
 * Formula token of a reference to a deleted area (code 0x2B).
 */
public final class Token2B extends Item2 {

  public final static byte CODE = 0x2b;
  private final int unused1;
  private final int unused2;

  public Token2B(Input2 in) {
    unused1 = in.readInt();
    unused2 = in.readInt();
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    // 1 + 4 + 4 bytes, matching writeTo.
    return 9;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeInt(unused1);
    out.writeInt(unused2);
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
