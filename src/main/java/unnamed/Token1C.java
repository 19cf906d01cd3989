package unnamed;

/**
 * Formula token of an error constant (code 0x1C): one byte with the error's code.
 */
public final class Token1C extends Item2 {

  public static final byte CODE = 0x1c;

  /** The error of a reference that is no longer valid. */
  public static final Token1C BRANCH_VALUE = new Token1C(ErrorValue.REF_INVALID.getErrorCode());

  private final int errorCode;

  private Token1C(int errorCode) {
    this.errorCode = errorCode;
  }

  public static Token1C read(Input2 in) {
    // Reads one byte and shares the instance when the code is the invalid-reference code.
    return valueOf(in.readByte());
  }

  public static Token1C valueOf(int code) {
    // The invalid-reference code returns the shared instance; any other code gets a new token.
    if (code == BRANCH_VALUE.errorCode) {
      return BRANCH_VALUE;
    }
    return new Token1C(ErrorValue.valueOf(code).getErrorCode());
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // The code byte plus one error-code byte.
    return 2;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeByteValue(errorCode);
  }

  @Override
  public String getName3() {
    return ErrorValue.getText(errorCode);
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
