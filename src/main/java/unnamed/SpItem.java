package unnamed;

/**
 * Formula token of a reference to one cell (code 0x24).
 */
public final class SpItem extends ByteMarker {

  /**
   * The code getCode reports for this token.
   */
  public final static byte CODE = 0x24;

  public SpItem(Input2 in) {
    super(in);
  }

  @Override
  public byte getCode() {
    return CODE;
  }
}
