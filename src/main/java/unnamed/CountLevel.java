/*
 * Maps code arrays to the shared ZERO, ONE or TWO instances, otherwise to a new instance.
 */
package unnamed;

public class CountLevel extends BaseType {
  public static final CountLevel ZERO =
      new CountLevel(0, "");
  public static final CountLevel ONE =
      new CountLevel(1, DebugText.decode(""));
  public static final CountLevel TWO =
      new CountLevel(2, "");

  private CountLevel(int[] codes, String text) {
    super(codes, text);
  }

  public static CountLevel fromCodes(int[] codes) {
    // The first of the hasCode checks for 0, 1 and 2 that passes wins, so if both 0 and 2 pass the
    // result is ZERO.
    if (hasCode(codes, 0)) return ZERO;
    if (hasCode(codes, 1)) return ONE;
    if (hasCode(codes, 2)) return TWO;

    return new CountLevel(codes, LabelCodec.decode(""));
  }

  private CountLevel(int code, String text) {
    super(code, text);
  }
}
