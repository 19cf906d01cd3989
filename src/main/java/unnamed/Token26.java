package unnamed;

/**
 * Formula token that opens a sub-expression over an area held in memory; the length of the sub-expression follows (code 0x26).
 */
public final class Token26 extends Item2 {

  public final static byte CODE = 0x26;
  private final int reserved;
  private final int subExpressionLength;

  public Token26(Input2 in) {
    reserved = in.readInt();
    subExpressionLength = in.readUnsignedShort();
  }

  public int getSubExpressionLength() {
    return subExpressionLength;
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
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
    return "";
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
