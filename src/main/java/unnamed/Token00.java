package unnamed;

/**
 * Formula token of a code this reader does not know: one byte, written back as read.
 */
public final class Token00 extends Item2 {

  private final int code;

  public Token00(int code) {
    this.code = code;
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // One byte: the code alone, with no operand class added when written.
    return 1;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(code);
  }

  @Override
  public String getName3() {
    // The class name with the code appended in decimal.
    return getClass().getName() + code;
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
