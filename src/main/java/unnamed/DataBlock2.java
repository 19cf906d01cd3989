/*
 * Block holding three shorts and a byte array that can be copied, sized, written to a DataSink,
 * read from a DataReader and printed in hex. The body is written in the order tag, flags, version,
 * then the data bytes, and the reader constructor reads the three shorts in that same order.
 */
package unnamed;

import solvazo.photo.MyImageFileFilter;

public final class DataBlock2 extends SizedBlock {
   private short tag;
   /**
    * Equal to the value getTag returns.
    */
   public static final short TYPE = 2131;
   private byte[] data;
   private short flags;
   private short version;

   /**
    * The data array is cloned, so the copy and the original never share bytes; data must be
    * non-null here.
    */
   @Override
   public DataBlock2 clone() {
      DataBlock2 copy = new DataBlock2();
      copy.tag = this.tag;
      copy.flags = this.flags;
      copy.version = this.version;
      copy.data = (byte[])this.data.clone();
      return copy;
   }

   @Override
   public int getBodyLength() {
      // Three shorts of 2 bytes each make 6 bytes before the data, so 6 data bytes give a 12-byte
      // body.
      return 6 + this.data.length;
   }

   @Override
   public void writeBody( DataSink sink) {
      sink.writeShortValue(this.tag);
      sink.writeShortValue(this.flags);
      sink.writeShortValue(this.version);
      sink.write(this.data);
   }

   /**
    * Returns the constant type code, not the tag field.
    */
   @Override
   public short getTag() {
      return 2131;
   }

   public DataBlock2() {
   }

   /**
    * Each short is printed in hex through HexDump, and each value line ends with a newline.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(MyImageFileFilter.decodeText(""));
      buffer.append(FileUtils.decodeText((Object) ""));
      buffer.append(HexDump.intToHex(this.tag)).append('\n');
      buffer.append(MyImageFileFilter.decodeText(""));
      buffer.append(HexDump.intToHex(this.flags)).append('\n');
      buffer.append(FileUtils.decodeText((Object) ""));
      buffer.append(HexDump.intToHex(this.version)).append('\n');
      buffer.append(MyImageFileFilter.decodeText(""));
      buffer.append(HexDump.bytesToString(this.data)).append('\n');
      buffer.append(FileUtils.decodeText((Object) ""));
      return buffer.toString();
   }

   public DataBlock2( DataReader reader) {
      this.tag = reader.readShort();
      this.flags = reader.readShort();
      this.version = reader.readShort();
      // If the reader is empty after the three shorts, data becomes an empty array; otherwise a
      // 6-byte array is filled from the reader.
      if(reader.available() == 0) {
         this.data = new byte[0];
      } else {
         this.data = new byte[6];
         reader.readBytes(this.data);
      }

   }
}
