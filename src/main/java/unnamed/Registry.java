/*
 * An abstract key-to-RegistryValue store whose subclasses supply lookup and register, plus two
 * static string helpers: an XOR decoder and decodeString, which only casts its argument to String.
 */
package unnamed;

public abstract class Registry {
   public abstract RegistryValue lookup(String key);

   public abstract RegistryValue register(String key, RegistryValue value);

   // XOR-decodes the string from its end, alternating two keys
   public static String decode(final Object encoded) {
      final String text = (String) encoded;
      final int count = text.length();
      final char[] chars = new char[count];
      // Each position always meets the same key, so decoding the output again restores the input.
      final int secondKey = 5 << 3 ^ 3;
      final int firstKey = (3 ^ 5) << 4 ^ 3;
      int i = count - 1;
      while (i >= 0) {
         chars[i] = (char) (text.charAt(i) ^ firstKey);
         i--;
         if (i < 0) {
            break;
         }
         chars[i] = (char) (text.charAt(i) ^ secondKey);
         i--;
      }
      return new String(chars);
   }

   public static String decodeString(Object text) {
      return (String) text;
   }
}
