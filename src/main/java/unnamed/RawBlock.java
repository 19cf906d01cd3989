/*
 * Holds one record's body as raw bytes under the fixed tag 2204. The body length is the array
 * length, and writing emits the array unchanged. Its one check tests whether the 16 bytes at
 * offset 12 are all zero.
 */
package unnamed;

import java.util.Arrays;

public final class RawBlock extends SizedBlock {
   private byte[] data;
   /**
    * Matches the value getTag returns.
    */
   public static final short TYPE_CODE = 2204;
   /**
    * Sixteen zero bytes, used by isZeroBlock as the value to compare against.
    */
   private static final byte[] ZERO_BLOCK = new byte[16];

   @Override
   public void writeBody(DataSink sink) {
      sink.write(this.data);
   }

   /**
    * Takes every byte the reader has left as the body.
    */
   public RawBlock(DataReader reader) {
      this.data = reader.readRemaining();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(StringDecoder.decodeString("")).append(LabelDecoder.decodeString("")).append(StringDecoder.decodeString(""));
      // Prints the tag as 89C, the upper-case hex form of 2204.
      buffer.append(Integer.toHexString(2204).toUpperCase() + LabelDecoder.decodeString(""));
      buffer.append(StringDecoder.decodeString("")).append(HexDump.bytesToString(this.data)).append("\n");
      buffer.append(LabelDecoder.decodeString("")).append(StringDecoder.decodeString("")).append(LabelDecoder.decodeString(""));
      return buffer.toString();
   }

   /**
    * Keeps the given array itself, so later changes to that array alter the body.
    */
   public RawBlock(byte[] data) {
      this.data = data;
   }

   // Copies the 16 bytes that start at offset 12.
   public byte[] copyFirst16() {
      byte[] bytes = new byte[16];
      System.arraycopy(this.data, 12, bytes, 0, bytes.length);
      return bytes;
   }

   /**
    * Needs at least 28 bytes of data (12 + 16); with fewer, the arraycopy in copyFirst16 throws
    * IndexOutOfBoundsException.
    */
   public boolean isZeroBlock() {
      return Arrays.equals(this.copyFirst16(), ZERO_BLOCK);
   }

   @Override
   public Object clone() {
      return this.duplicate();
   }

   @Override
   public int getBodyLength() {
      return this.data.length;
   }

   @Override
   public short getTag() {
      return 2204;
   }
}
