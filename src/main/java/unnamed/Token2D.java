package unnamed;

/**
 * Formula token of an area reference in a shared formula (code 0x2D).
 */
public final class Token2D extends LoItem {

  public final static byte CODE = 0x2d;

  public Token2D(Input2 in) {
    super(in);
  }

  @Override
  public byte getCode() {
    return CODE;
  }
}
