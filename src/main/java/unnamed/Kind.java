/*
 * Levelled type whose factory returns a shared constant for levels 0 through 6 and 255, and a new
 * Kind for any other level. Because the constructor is private, the factory and the constants are
 * the only way to get a Kind.
 */
package unnamed;

public class Kind extends BaseType {
  public static Kind of(int level) {
    if (level == 0) {
      return ZERO;
    } else if (level == 1) {
      return ONE;
    } else if (level == 2) {
      return TWO;
    } else if (level == 3) {
      return THREE;
    } else if (level == 4) {
      return FOUR;
    } else if (level == 5) {
      return FIVE;
    } else if (level == 6) {
      return SIX;
    } else if (level == 255) {
      return MAX;
    } else {
      // Any other level gets the same label and a fresh object on each call, so two calls with
      // level 7 return distinct objects.
      return new Kind(level, KindLabels.decode(""));
    }
  }

  /* --- Constants --- */

  public static final Kind ZERO = new Kind(0, XmlTemplateTool.decryptString(""));
  public static final Kind ONE = new Kind(1, KindLabels.decode(""));
  public static final Kind TWO = new Kind(2, XmlTemplateTool.decryptString(""));
  public static final Kind THREE = new Kind(3, KindLabels.decode(""));
  public static final Kind FOUR = new Kind(4, XmlTemplateTool.decryptString(""));
  public static final Kind FIVE = new Kind(5, KindLabels.decode(""));
  public static final Kind SIX = new Kind(6, XmlTemplateTool.decryptString(""));
  public static final Kind MAX = new Kind(0xFF, KindLabels.decode(""));

  /* --- Constructors --- */

  private Kind(final int level, final String name) {
    super(level, name);
  }
}
