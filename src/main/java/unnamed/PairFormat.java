/*
 * Singleton two-part separator that joins exactly two strings around a fixed decoded text and is
 * serialized as a single byte.
 */
package unnamed;

public final class PairFormat extends Separator {
   public static final Separator INSTANCE = new PairFormat();
   public static final byte CODE = 15;

   @Override
   public int getArity() {
      return 2;
   }

   private PairFormat() {
   }

   @Override
   public int getSize() {
      return 1;
   }

   /**
    * Only parts[0] and parts[1] are read; fewer than two parts throws
    * ArrayIndexOutOfBoundsException, and any extra parts are ignored.
    */
   @Override
   public String format(String[] parts) {
      StringBuffer buffer = new StringBuffer();
      buffer.append(parts[0]);
      buffer.append(ArrayHashUtil.unscramble(""));
      buffer.append(parts[1]);
      return buffer.toString();
   }

   @Override
   public String getName3() {
      return TextDecoder.decodeText("");
   }

   @Override
   public final boolean isTerminal() {
      return true;
   }

   @Override
   public void writeTo( DataSink sink) {
      // The byte is CODE (15) plus the mode value; for example, mode 2 writes 17.
      sink.writeByteValue(15 + this.getModeValue());
   }
}
