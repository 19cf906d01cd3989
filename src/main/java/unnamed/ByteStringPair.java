package unnamed;

/**
 * A wrapper class for byte[] along with a description string to identify its
 * content.
 */
public final class ByteStringPair {
   public final byte[] data;
   public final String label;

   public ByteStringPair(byte[] data, String label) {
      this.data = data;
      this.label = label;
   }
}
