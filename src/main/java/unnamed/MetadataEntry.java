/*
 * Holds one metadata item's format, components, count and raw bytes in public fields. toString
 * prints them with their labels, and a static helper unmasks stored strings.
 */
package unnamed;

public class MetadataEntry {
   public int format;
   public int components;
   public int count;
   public byte[] data;

   /** Undoes the XOR masking of a stored string, alternating two keys from its last character. */
   public static String decodeString(Object encoded) {
      int spareKey = (3 ^ 5) << 3;
      String text = (String) encoded;
      char[] decoded = new char[text.length()];
      int secondKey = 1 << 3 ^ 5;
      int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
      // Walks from the last index down, so the last character always uses firstKey and the keys
      // alternate by distance from the end. Odd and even lengths therefore key their first
      // character differently. Empty input gives an empty string.
      int i = text.length() - 1;
      while (i >= 0) {
         decoded[i] = (char) (text.charAt(i) ^ firstKey);
         i--;
         if (i < 0) {
            break;
         }

         decoded[i] = (char) (text.charAt(i) ^ secondKey);
         i--;
      }

      return new String(decoded);
   }

   @Override
   public String toString() {
      // Prints the data length, or a fixed placeholder when data is null.
      return TextDecoder.decodeString("") + this.format + LabelDecoder.decodeString("") + this.components + TextDecoder.decodeString("") + this.count + LabelDecoder.decodeString("") + (this.data != null ? "" + this.data.length : TextDecoder.decodeString(""));
   }

   public MetadataEntry() {
   }

   public MetadataEntry(int format, int components, int count, byte[] data) {
      this.format = format;
      this.components = components;
      this.count = count;
      this.data = data;
   }
}
