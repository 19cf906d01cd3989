/*
 * Levelled type whose factory returns the shared MIN for level 1, the shared MAX for level -1, and
 * a new Priority for any other level.
 */
package unnamed;

public class Priority extends BaseType {
  public static Priority of(int level) {
    if (level == 1) {
      return MIN;
    } else if (level == -1) {
      return MAX;
    } else {
      return new Priority(level, LabelText.decode(""));
    }
  }

  /* --- Constants --- */

  public static final Priority MIN = new Priority(1, Strings3.decode(""));
  /**
   * MAX is built with level 0xFFFF (65535), although the factory returns it for -1.
   */
  public static final Priority MAX = new Priority(0xFFFF, LabelText.decode(""));

  /* --- Constructors --- */

  private Priority(final int level, final String name) {
    super(level, name);
  }
}
