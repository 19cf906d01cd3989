/*
 * Holds a version constant and one static helper that XOR-decodes a string character by character;
 * the private constructor keeps the class from being instantiated.
 */
package unnamed;

public final class XorStringDecoder {
   public static final String VERSION = "2.8.8";

   private XorStringDecoder() {
   }

   // Walks the string from its end, XOR-ing the characters with two alternating keys.
   public static String xorDecode(Object encoded) {
      int spareKey = (3 ^ 5) << 3 ^ 3;
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 3;
      int index = length - 1;
      // The last character uses firstKey, 96, and the keys alternate moving left: indexes
      // length-1, length-3 and so on get 96, and the rest get 48. A non-String argument fails the
      // cast above.
      int firstKey = (3 ^ 5) << 4;

      while(index >= 0) {
         chars[index] = (char)(text.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ secondKey);
         index--;
      }

      return new String(chars);
   }
}
