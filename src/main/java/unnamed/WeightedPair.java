/*
 * Holds two Point4 values of one Numeric type plus a double weight, all in final fields set once
 * by the constructor. It also has a static helper that XORs a string's characters.
 */
package unnamed;

public class WeightedPair<S extends Numeric> {

  private final double weight;
  private final Point4<S> secondary;
  private final Point4<S> primary;


  public Point4<S> getPrimary() {
    return primary;
  }

  /**
   * Decodes a string by XOR-ing its characters, starting from the end,
   * alternately with two keys.
   */
  public static String decodeXor(Object obj) {
    String str = (String) obj;
    int length = str.length();
    char[] chars = new char[length];
    int firstKey = (3 ^ 5) << 3 ^ 4;
    int secondKey = 5 << 4 ^ 5;
    // Walks back from the end in steps of two; a null argument fails at length(). With an odd
    // length, index 0 takes firstKey on the last pass, and the break avoids index -1.
    for (int index = length - 1; index >= 0; index -= 2) {
      chars[index] = (char) (str.charAt(index) ^ firstKey);
      if (index == 0) {
        break;
      }
      chars[index - 1] = (char) (str.charAt(index - 1) ^ secondKey);
    }
    return new String(chars);
  }

  public WeightedPair(Point4<S> p, Point4<S> s, double w) {
    primary = p;
    secondary = s;
    weight = w;
  }

  public double getWeight() {
    return weight;
  }

  public Point4<S> getSecondary() {
    return secondary;
  }
}
