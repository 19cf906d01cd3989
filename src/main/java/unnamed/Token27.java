package unnamed;

/**
 * Formula token of a sub-expression whose area in memory is an error; the length of the sub-expression follows (code 0x27).
 */
public final class Token27 extends Item2 {

  public final static byte CODE = 0x27;
  private final int reserved;
  private final int subExpressionLength;

  public Token27(Input2 in) {
    // The four bytes are kept as read and written back unchanged.
    reserved = in.readInt();
    subExpressionLength = in.readUnsignedShort();
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // 1 code byte + 4 reserved + 2 length = 7.
    return 7;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeInt(reserved);
    out.writeShortValue(subExpressionLength);
  }

  @Override
  public String getName3() {
    // Shown as the invalid-reference error text.
    return ErrorValue.getText(ErrorValue.REF_INVALID.getErrorCode());
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
