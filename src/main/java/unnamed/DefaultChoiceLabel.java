/*
 * An unchecked exception carrying a message and an optional cause, plus a static helper that
 * rebuilds text by XOR-ing each character with one of two alternating keys.
 */
package unnamed;

public class DefaultChoiceLabel extends RuntimeException {
   public DefaultChoiceLabel(String message, Exception cause) {
	   super(message, cause);
   }

public DefaultChoiceLabel(String message) {
	   super(message);
   }

   public static String decodeString(Object encoded) {
	   String text = (String)encoded;
	   char[] chars = new char[text.length()];
	   int index = chars.length - 1;

      // Walks from the last character backward and switches key after each character, so the
      // output has the same length as the input.
      for(int key = 2 << 3 ^ 2; index >= 0; ) {
         chars[index] = (char)(text.charAt(index--) ^ key);
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index--) ^ (3 ^ 5) << 4 ^ (2 << 2 ^ 3));
      }

      return new String(chars);
   }
}
