/*
 * Static helpers that turn a FieldKey into a handle through Session.wrap, then either pass text to
 * RecordParser or pass records to ExpressionEvaluator3 for formatting. The parse methods chain:
 * parseAll starts at offset 0, and parseRecords passes a limit of -1 on to parseRecordsRange.
 */
package unnamed;

public final class ChoiceLabel {
   private static Handle toHandle(FieldKey key) {
      return Session.wrap(key);
   }

   public static Item2[] parseRecordsRange( String text, FieldKey key, int offset, int limit) throws ComponentException {
      return RecordParser.parse(text, toHandle(key), offset, limit);
   }

   public static Item2[] parseRecords(String text, FieldKey key, int offset) throws ComponentException {
      return parseRecordsRange(text, key, offset, -1);
   }

   // walks the text from its end, XOR-ing the characters with two alternating keys
   public static String decodeString(Object encoded) {
      int unusedKey = 4 << 4 ^ 1;
      String text = (String) encoded;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ 1;
      int firstKey = 4 << 4 ^ (3 << 2 ^ 3);
      // Shifts bind tighter than XOR, so each key is computed as (a << b) ^ c. For a 3-character
      // string, indices 2 and 0 use firstKey and index 1 uses secondKey.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char) (text.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   public static Item2[] parseAll(String text, FieldKey key) throws ComponentException {
      return parseRecords(text, key, 0);
   }

   public static String formatRecords(FieldKey key, Item2[] records) {
      return ExpressionEvaluator3.evaluate(Session.wrap(key), records);
   }

   /**
    * The private constructor keeps this static-only class from being instantiated.
    */
   private ChoiceLabel() {
   }
}
