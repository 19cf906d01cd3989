/*
 * Reads and writes a binary record made of an 8-byte header, a fixed 50-byte block and a variable
 * payload. The fixed block holds a 16-byte key, eight ints and two single bytes. read fills the
 * fields from a byte array and write lays them out again in the same order, so the two must change
 * together. getSize reports the 58 bytes plus payload length that write produces. The static
 * deflate and inflate helpers compress and expand bytes with the java.util.zip streams; inflate
 * takes its compressed bytes starting 50 bytes after the given offset.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressedRecord extends StatusReader {
   private byte typeCode;
   private int rawLength;
   private int position;
   private int sequence;
   private byte[] payload;
   public static final String EMPTY_TEXT = "";
   /**
    * read and write always use 16 bytes. setKey does not check the length, so write needs a key of
    * at least 16 bytes.
    */
   private byte[] key;
   private int flags;
   private int extra;
   private int checksum;
   private byte mode;
   /**
    * Length of the tag, type and size fields that precede the fixed block.
    */
   private static final int HEADER_SIZE = 8;
   private int length;
   private int attribute;

   public void setKey(byte[] data) {
      this.key = data;
   }

   @Override
   public String getLabel() {
      return LabelStrings.get("");
   }

   @Override
   public int getSize() {
      // 8 header bytes plus 50 fixed bytes plus the payload, matching what write returns; the
      // payload must be set.
      return 58 + this.payload.length;
   }

   @Override
   public int read(byte[] data, int offset, DrawingRecordFactory reader) {
      // readLength supplies the number of bytes after the header, and whatever remains after the
      // 50 fixed bytes becomes the payload. Example: a value of 150 gives a 100-byte payload and a
      // return of 158.
      int remaining = this.readLength(data, offset);
      offset += HEADER_SIZE;
      int pos = 0;
      // A new key array is allocated on every read, so a key set earlier is replaced rather than
      // overwritten.
      this.key = new byte[16];
      System.arraycopy(data, offset + pos, this.key, 0, 16);
      pos += 16;
      this.sequence = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.rawLength = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.flags = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.position = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.length = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.extra = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.checksum = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.attribute = ByteWriter.readInt(data, offset + pos);
      pos += 4;
      this.typeCode = data[offset + pos];
      ++pos;
      this.mode = data[offset + pos];
      ++pos;
      remaining -= pos;
      this.payload = new byte[remaining];
      System.arraycopy(data, offset + pos, this.payload, 0, remaining);
      pos += remaining;
      // Returns the total number of bytes consumed, header included.
      return HEADER_SIZE + pos;
   }

   public byte[] getKey() {
      return this.key;
   }

   public int getAttribute() {
      return this.attribute;
   }

   public byte[] getPayload() {
      return this.payload;
   }

   public void setPayload(byte[] data) {
      // The array is stored as given, not copied, so later changes by the caller show in the
      // record.
      this.payload = data;
   }

   public int getLength() {
      return this.length;
   }

   public void setPosition(int i) {
      this.position = i;
   }

   /**
    * Writes the bytes one at a time and calls finish so the compressed stream is complete before
    * the buffer is read. An IOException is rethrown as ParseException2, which must be unchecked
    * since the method declares no exceptions.
    */
   public static byte[] deflate(byte[] data) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DeflaterOutputStream outputStream = new DeflaterOutputStream(bytes);
      try {
         for(int i = 0; i < data.length; ++i) {
            outputStream.write(data[i]);
         }
         outputStream.finish();
      } catch (IOException e) {
         throw new ParseException2(e.toString());
      }

      return bytes.toByteArray();
   }

   public byte getMode() {
      return this.mode;
   }

   public void setTypeCode(byte b) {
      this.typeCode = b;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getSequence() {
      return this.sequence;
   }

   public void setFlags(int i) {
      this.flags = i;
   }

   public int getRawLength() {
      return this.rawLength;
   }

   public int getExtra() {
      return this.extra;
   }

   public void setExtra(int i) {
      this.extra = i;
   }

   public int getPosition() {
      return this.position;
   }

   /**
    * size is the number of compressed bytes to copy. The expanded bytes are read until the stream
    * reports -1, so the output length is known only after expansion, and errors are rethrown as
    * ParseException2.
    */
   public static byte[] inflate(byte[] data, int offset, int size) {
      byte[] compressed = new byte[size];
      System.arraycopy(data, offset + 50, compressed, 0, size);
      InputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
      InflaterInputStream inflaterInputStream = new InflaterInputStream(byteArrayInputStream);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      try {
         int value;
         while((value = inflaterInputStream.read()) != -1) {
            outputStream.write(value);
         }
      } catch (IOException e) {
         throw new ParseException2(e.toString());
      }

      return outputStream.toByteArray();
   }

   public void setSequence(int i) {
      this.sequence = i;
   }

   public int getChecksum() {
      return this.checksum;
   }

   public void setChecksum(int i) {
      this.checksum = i;
   }

   public byte getTypeCode() {
      return this.typeCode;
   }

   public void setLength(int i) {
      this.length = i;
   }

   public void setAttribute(int i) {
      this.attribute = i;
   }

   @Override
   public String toString() {
      // The separator placed between fields is read from a system property.
      String separator = System.getProperty(Wrapper.get(""));
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      String dump;
      try {
         // A failure while dumping is replaced by the exception's text, so toString still returns.
         HexDump.dump(this.payload, 0L, outputStream, 0);
         dump = outputStream.toString();
      } catch (Exception e) {
         dump = e.toString();
      }

      return this.getClass().getName() + "" + separator + LabelStrings.get("") + HexDump.shortToHex(this.getType()) + separator + Wrapper.get("") + HexDump.shortToHex(this.getTag()) + separator + LabelStrings.get("") + HexDump.bytesToString(this.key) + separator + Wrapper.get("") + this.sequence + separator + LabelStrings.get("") + this.rawLength + separator + Wrapper.get("") + this.flags + separator + LabelStrings.get("") + this.position + separator + Wrapper.get("") + this.length + separator + LabelStrings.get("") + this.extra + separator + Wrapper.get("") + this.checksum + separator + LabelStrings.get("") + this.attribute + separator + Wrapper.get("") + this.typeCode + separator + LabelStrings.get("") + this.mode + separator + Wrapper.get("") + separator + dump;
   }

   public void setMode(byte b) {
      this.mode = b;
   }

   @Override
   public int write(int offset, byte[] data, Visitor2 visitor) {
      // The visitor is told once before writing, with the start offset and type, and once after,
      // with the end offset and the byte count.
      visitor.visitShort(offset, this.getType(), this);
      int start = offset;
      // The tag comes before the type. The following size field counts the 50 fixed bytes plus the
      // payload, but not these 8 header bytes.
      ByteWriter.writeShort(data, offset, this.getTag());
      offset += 2;
      ByteWriter.writeShort(data, offset, this.getType());
      offset += 2;
      int recordSize = this.payload.length + 50;
      ByteWriter.writeInt(data, offset, recordSize);
      offset += 4;
      System.arraycopy(this.key, 0, data, offset, 16);
      offset += 16;
      ByteWriter.writeInt(data, offset, this.sequence);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.rawLength);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.flags);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.position);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.length);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.extra);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.checksum);
      offset += 4;
      ByteWriter.writeInt(data, offset, this.attribute);
      offset += 4;
      data[offset] = this.typeCode;
      ++offset;
      data[offset] = this.mode;
      ++offset;
      System.arraycopy(this.payload, 0, data, offset, this.payload.length);
      offset += this.payload.length;
      visitor.visit(offset, this.getType(), offset - start, this);
      // Returns 58 plus the payload length, equal to getSize.
      return offset - start;
   }

   public void setRawLength(int i) {
      this.rawLength = i;
   }
}
