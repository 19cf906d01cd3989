package unnamed;

/**
 * Formula token that opens a sub-expression over a reference; the length of the sub-expression follows (code 0x29).
 */
public final class Token29 extends Item2 {

  public final static byte CODE = 0x29;
  private final int subExpressionLength;

  public Token29(Input2 in) {
    subExpressionLength = in.readUnsignedShort();
  }

  public int getSubExpressionLength() {
    return subExpressionLength;
  }

  @Override
  public byte getOpcodeSize() {
    return MODE_NONE;
  }

  @Override
  public int getSize() {
    return 3;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeShortValue(subExpressionLength);
  }

  @Override
  public String getName3() {
    return "";
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
