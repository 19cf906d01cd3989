/*
 * Checked exception that carries an ErrorValue category. Its three factory methods let callers
 * branch on getErrorType instead of on message text.
 */
package unnamed;

public final class CodecException extends Exception {
  
   /**
    * Characters are XORed with 10 at the last, third-from-last and every second position back, and
    * with 11 at the positions between; a second pass restores the input.
    */
   public static String decryptString(Object obj) {
      char[] chars = ((String)obj).toCharArray();

      // decodes from the last character backwards, alternating two keys
      for (int i = chars.length - 1; i >= 0; i -= 2) {
         chars[i] = (char)(chars[i] ^ 10);

         if (i - 1 >= 0) {
            chars[i - 1] = (char)(chars[i - 1] ^ 11);
         }
      }

      return new String(chars);
   }

  
   private final ErrorValue errorType;

  
   public static CodecException invalidInput() {
     return new CodecException(ErrorValue.INVALID_INPUT);
   }
   
   public static CodecException accessDenied() {
     return new CodecException(ErrorValue.ACCESS_DENIED);
   }
   
   public static CodecException notFound() {
     return new CodecException(ErrorValue.NOT_FOUND);
   }
   
   public ErrorValue getErrorType() {
     return this.errorType;
   }
   
   public CodecException(ErrorValue errorType) {
     this.errorType = errorType;
   }
}
