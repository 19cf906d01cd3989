/*
 * Serializable base type whose subclasses must supply a description, value-based equals and
 * hashCode, and a validity check. A static helper transforms a string by XOR-ing each character
 * with one of two keys.
 */
package unnamed;

import java.io.Serializable;

public abstract class Descriptor implements Serializable {

  /**
   * Decodes a string by XOR-ing its characters, starting from the end,
   * alternately with two keys.
   */
  public static String decodeXor(Object obj) {
    String str = (String) obj;
    int length = str.length();
    char[] chars = new char[length];
    int firstKey = 1 << 3 ^ 4;
    int secondKey = 4 << 4 ^ 5 << 1;
    // The loop walks back two places at a time, so the last character always takes firstKey. With
    // an odd length, index 0 also takes firstKey, and the break stops it reading index -1.
    for (int index = length - 1; index >= 0; index -= 2) {
      chars[index] = (char) (str.charAt(index) ^ firstKey);
      if (index == 0) {
        break;
      }
      chars[index - 1] = (char) (str.charAt(index - 1) ^ secondKey);
    }
    return new String(chars);
  }

  public abstract String describe();

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public abstract int hashCode();

  public abstract boolean isValid();
}
