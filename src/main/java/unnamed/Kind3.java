package unnamed;

/**
 * Typed constants identified by a numeric code.
 */
public class Kind3 extends BaseType {

  /** The type with code 1. */
  public final static Kind3 TYPE_1 = new Kind3(1, Tile.decodeString(""));

  /** The type with code 2. */
  public final static Kind3 TYPE_2 = new Kind3(2, LabelText.decodeString(""));

  /** The type with code 3. */
  public final static Kind3 TYPE_3 = new Kind3(3, Tile.decodeString(""));

  /**
   * Creates a Type.
   */
  private Kind3(int code, String name) {
    super(code, name);
  }

  /**
   * Resolves the Type from a code value.
   *
   * @return a Type, never <code>null</code>.
   */
  public static Kind3 fromCode(int pCode) {
    if (pCode == 1L) {
      return TYPE_1;
    }
    else if (pCode == 2L) {
      return TYPE_2;
    }
    else if (pCode == 3L) {
      return TYPE_3;
    }
    else {
      return new Kind3(pCode, LabelText.decodeString(""));
    }
  }
}
