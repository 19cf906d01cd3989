package unnamed;

/**
 * Concrete marker class of type 0x2C (comma).
 * Tag is a 1 byte value.
 */
public final class CommaMarker extends ByteMarker {

  /** Tag of type comma. */
  public final static byte COMMA = 0x2C;

  /** @param in the input passed to the base marker. */
  public CommaMarker(Input2 in) {
    super(in);
  }

  @Override
  public byte getCode() {
    return COMMA;
  }

}
