package unnamed;

/**
 * Formula token of an argument left out of a function call (code 0x16).
 */
public final class Token16 extends Item2 {

  public static final byte CODE = 0x16;

  public static final Item2 INSTANCE = new Token16();

  private Token16() {
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // The code byte only; the token carries no data.
    return 1;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
  }

  @Override
  public String getName3() {
    // A left-out argument shows as a single space.
    return " ";
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
