/*
 * Holds public layout and numeric settings whose value and type come from subclasses, and renders
 * them as one line of text. It also carries a static helper that recovers text by XORing its
 * characters.
 */
package unnamed;

public abstract class AbstractSettings {

  public int left;
  public int top;
  public int size;
  public float zoom = 1f;

  public int count;
  public int index;
  public int length;

  public int startIndex;
  public int padding;
  public double scaleX;
  public double factor;
  public int height;
  public int width;
  public int depth;

  public Scanline label;

  public abstract Object getValue();

  public abstract void setValue(Object value);

  public abstract int getType();

  public String toString() {
    String nullContainer = "";
    // getType selects an extra piece of text for types 0, 1, 3 and 4; any other type leaves the
    // empty string set above.
    switch (getType()) {
      case 0:
        nullContainer = SettingsText.decode("");
        break;
      case 1:
        nullContainer = com.drew.imaging.png.aUx.l("");
        break;
      case 3:
        nullContainer = SettingsText.decode("");
        break;
      case 4:
        nullContainer = com.drew.imaging.png.aUx.l("");
        break;
    }
    return SettingsText.decode("") + width +
        com.drew.imaging.png.aUx.l("") + top +
        SettingsText.decode("")
        + size + "" +
        height + com.drew.imaging.png.aUx.l("") + length +
        SettingsText.decode("") + index +
        com.drew.imaging.png.aUx.l("") + count +
        SettingsText.decode("") + padding +
        com.drew.imaging.png.aUx.l("") + nullContainer +
        SettingsText.decode("")
        + label + com.drew.imaging.png.aUx.l("") +
        startIndex + SettingsText.decode("") +
        depth;
  }

  public AbstractSettings() {
    // The two scale fields start at 1.0, so an untouched instance multiplies by one; zoom gets 1f
    // from its field initializer instead.
    scaleX = 1.0;
    factor = 1.0;
    startIndex = 0;
    depth = 0;
  }

  // XORs the characters from the end, alternating between two keys.
  public static String unscramble(Object input) {
    // The input must be a String: another type throws ClassCastException, and null throws
    // NullPointerException at length().
    String text = (String) input;
    int seed = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
    char[] chars = new char[text.length()];
    int secondaryKey = 1;
    for (
        int i =
            text.length() - 1,
            primaryKey = 5 << 4 ^ (3 << 2 ^ 3);
        i >= 0; i--) {
      chars[i] = (char)
          (text.charAt(i) ^ primaryKey);
      // The inner decrement takes a second character on each pass. For length 3, indices 2 and 0
      // use primaryKey and index 1 uses secondaryKey, and this break ends the loop at index 0
      // whenever the length is odd.
      if (--i < 0) {
        break;
      }
      chars[i] = (char)
          (text.charAt(i) ^ secondaryKey);
    }
    return new String(chars);
  }
}
