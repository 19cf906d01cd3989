/*
 * Block with tag 60 whose body is an opaque byte array, written out as-is and sized by the array
 * length. toString shows a hex dump of the bytes between two framing strings.
 */
package unnamed;

public final class RawAttribute extends SizedBlock {
   
   public static final short ATTRIBUTE_TYPE = 60;
   private byte[] data;

   public RawAttribute(DataReader reader) {
      this.data = reader.readBytes();
   }

   public RawAttribute(byte[] data) {
      this.data = data;
   }

   @Override
   public short getTag() {
      return 60;
   }

   public byte[] getData() {
      return this.data;
   }

   @Override
   public void writeBody(DataSink sink) {
      sink.write(this.data);
   }

   @Override
   public int getBodyLength() {
      return this.data.length;
   }

   @Override
   public Object clone() {
      // The copy shares the original's array, because the constructor stores the reference as
      // given. A change to the bytes of one is therefore seen through the other.
      return new RawAttribute(this.data);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(TileComponentInfo2.decodeString(""));
      buffer.append(TextCodec.decode("")).append(HexDump.bytesToString(this.data)).append("\n");
      buffer.append(TileComponentInfo2.decodeString(""));
      return buffer.toString();
   }
}
