/*
 * Writes and reads typed property values, choosing the byte layout from a numeric type code. The
 * layouts cover fixed-width numbers, a boolean stored as an unsigned int, counted and
 * zero-terminated narrow or wide strings, a timestamp split into two 32-bit words, and raw byte
 * arrays. writeValue and readValue share these type codes, and both turn a code page into a
 * charset name through charsetForCodePage unless it is -1. Unknown types throw, except that
 * writeValue still emits a byte[] value raw and reports the type through logWarning, which the
 * static enabled flag gates.
 */
package unnamed;

import com.drew.imaging.bmp.nuL;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TiffValueWriter extends Variant {
   public static final int[] EMPTY_INTS = new int[0];
   /**
    * Off by default; while false, logWarning neither prints nor records anything.
    */
   private static boolean enabled = false;
   /**
    * Type codes of warnings already printed, shared by every caller; null until the first warning
    * is logged while enabled.
    */
   public static List messages = null;

   public static boolean isEnabled() {
      return enabled;
   }

   /**
    * Returns the number of bytes written. Only type 30 uses codePage: -1 selects the platform
    * default charset, and any other value goes through charsetForCodePage.
    */
   public static int writeValue(OutputStream out, long type, Object value, int codePage) throws IOException, TaggedLong {
      int written;
      switch((int)type) {
      // Type 0 ignores the value, writes a zero as an unsigned int, and counts it as 4 bytes.
      case 0:
         TiffStreams.writeUnsignedInt(out, 0L);
         written = 4;
         break;
      case 2:
         // The Integer is narrowed to a short, so values outside -32768..32767 keep only their low
         // 16 bits.
         TiffStreams.writeShort(out, ((Integer)value).shortValue());
         written = 2;
         break;
      case 3:
         // Checked up front so that a wrong class fails with a message naming the expected class,
         // the actual class and the value.
         if(!(value instanceof Integer)) {
            throw new ClassCastException(nuL.l("") + Integer.class.toString() + "" + value.getClass().toString() + PointSample.decodeString("") + value.toString());
         }

         written = TiffStreams.writeInteger(out, ((Integer)value).intValue());
         break;
      case 5:
         written = TiffStreams.writeDoubleValue(out, ((Double)value).doubleValue());
         break;
      case 11:
         // true becomes 1 and false becomes 0; the byte count comes from the unsigned-int writer.
         written = ((Boolean)value).booleanValue()?1:0;
         written = TiffStreams.writeUnsignedInt(out, written);
         break;
      case 20:
         TiffStreams.writeLongValue(out, ((Long)value).longValue());
         written = 8;
         break;
      case 30:
         // Example with a single-byte charset: "abc" gives 3 bytes, so the count 4 is written,
         // then a, b, c and a zero byte. The result is the count field's size plus 4.
         byte[] bytes = codePage == -1?((String)value).getBytes():((String)value).getBytes(charsetForCodePage(codePage));
         written = TiffStreams.writeUnsignedInt(out, bytes.length + 1) + bytes.length + 1;
         byte[] terminated = new byte[bytes.length + 1];
         System.arraycopy(bytes, 0, terminated, 0, bytes.length);
         terminated[terminated.length - 1] = 0;
         out.write(terminated);
         break;
      case 31:
         // The count is the string's length() plus one for the terminator. Each char then goes out
         // low byte first, so 0x0141 is written as 0x41 then 0x01, and two zero bytes end the
         // string.
         int charCount = ((String)value).length() + 1;
         written = 0 + TiffStreams.writeUnsignedInt(out, charCount);
         char[] chars = ArrayComparison.toChars((String)value);

         for(int i = 0; i < chars.length; ++i) {
            int high = (chars[i] & '\uff00') >> 8;
            int low = chars[i] & 255;
            byte highByte = (byte)high;
            byte lowByte = (byte)low;
            out.write(lowByte);
            out.write(highByte);
            written += 2;
         }

         out.write(0);
         out.write(0);
         written += 2;
         break;
      case 64:
         // The 64-bit timestamp is split into halves, and the low half is written first. A
         // timestamp of 0x0000000100000002 writes 2, then 1.
         long timestamp = ArrayComparison.toTimestamp((Date)value);
         int highWord = (int)(timestamp >> 32 & 4294967295L);
         int lowWord = (int)(timestamp & 4294967295L);
         // The mask undoes sign extension when the int word widens back to long, so a word of
         // 0xFFFFFFFF goes out as 4294967295 and not -1.
         written = 0 + TiffStreams.writeUnsignedInt(out, 4294967295L & (long)lowWord);
         written += TiffStreams.writeUnsignedInt(out, 4294967295L & (long)highWord);
         break;
      case 71:
         // Raw bytes go out with no length prefix, so the count equals the array length.
         byte[] raw = (byte[])value;
         out.write(raw);
         written = raw.length;
         break;
      default:
         // Other types are accepted only as byte[]. The bytes are written unchanged and a warning
         // for the type is logged; any other value throws TaggedLong.
         if(!(value instanceof byte[])) {
            throw new TaggedLong(type, value);
         }

         byte[] extra = (byte[])value;
         out.write(extra);
         written = extra.length;
         logWarning(new TaggedLong(type, value));
      }

      return written;
   }

   /**
    * Maps a positive code page number to a charset name from a fixed table. 50220, 50221 and 50222
    * share one entry, as do 20127 and 65000. Any unlisted positive number yields a helper string
    * followed by the number. Zero and negative numbers throw UnsupportedEncodingException, which
    * is why both callers handle -1 before calling.
    */
   public static String charsetForCodePage(int codePage) throws UnsupportedEncodingException {
      if(codePage <= 0) {
         throw new UnsupportedEncodingException(PointSample.decodeString("") + codePage);
      } else {
         switch(codePage) {
         case 37:
            return nuL.l("");
         case 932:
            return nuL.l("");
         case 936:
            return PointSample.decodeString("");
         case 949:
            return nuL.l("");
         case 1200:
            return "";
         case 1201:
            return "";
         case 1250:
            return PointSample.decodeString("");
         case 1251:
            return nuL.l("");
         case 1252:
            return PointSample.decodeString("");
         case 1253:
            return nuL.l("");
         case 1254:
            return PointSample.decodeString("");
         case 1255:
            return nuL.l("");
         case 1256:
            return PointSample.decodeString("");
         case 1257:
            return nuL.l("");
         case 1258:
            return PointSample.decodeString("");
         case 1361:
            return nuL.l("");
         case 10000:
            return PointSample.decodeString("");
         case 10001:
            return nuL.l("");
         case 10002:
            return PointSample.decodeString("");
         case 10003:
            return nuL.l("");
         case 10004:
            return PointSample.decodeString("");
         case 10005:
            return nuL.l("");
         case 10006:
            return PointSample.decodeString("");
         case 10007:
            return nuL.l("");
         case 10008:
            return PointSample.decodeString("");
         case 10010:
            return nuL.l("");
         case 10017:
            return PointSample.decodeString("");
         case 10021:
            return nuL.l("");
         case 10029:
            return PointSample.decodeString("");
         case 10079:
            return nuL.l("");
         case 10081:
            return PointSample.decodeString("");
         case 10082:
            return nuL.l("");
         case 20127:
         case 65000:
            return "";
         case 20866:
            return PointSample.decodeString("");
         case 28591:
            return "";
         case 28592:
            return nuL.l("");
         case 28593:
            return PointSample.decodeString("");
         case 28594:
            return nuL.l("");
         case 28595:
            return PointSample.decodeString("");
         case 28596:
            return nuL.l("");
         case 28597:
            return PointSample.decodeString("");
         case 28598:
            return nuL.l("");
         case 28599:
            return PointSample.decodeString("");
         case 50220:
         case 50221:
         case 50222:
            return nuL.l("");
         case 50225:
            return PointSample.decodeString("");
         case 51932:
            return nuL.l("");
         case 51949:
            return PointSample.decodeString("");
         case 52936:
            return nuL.l("");
         case 54936:
            return PointSample.decodeString("");
         case 65001:
            return "";
         default:
            return PointSample.decodeString("") + codePage;
         }
      }
   }

   /**
    * Turning warnings off does not clear messages, so types already printed stay silent after
    * warnings are enabled again.
    */
   public static void setEnabled(boolean value) {
      enabled = value;
   }

   public boolean contains(int value) {
      for(int i = 0; i < EMPTY_INTS.length; ++i) {
         if(value == EMPTY_INTS[i]) {
            return true;
         }
      }

      return false;
   }

   // Prints each kind of warning only once while warnings are enabled.
   public static void logWarning(Warning warning) {
      if(isEnabled()) {
         if(messages == null) {
            messages = new LinkedList();
         }

         // LinkedList.contains compares with equals on the boxed Long, so two distinct warning
         // objects with the same code count as one type.
         Long typeCode = warning.getTypeCode();
         if(!messages.contains(typeCode)) {
            System.err.println(warning.getMessage());
            messages.add(typeCode);
         }
      }

   }

   /**
    * Reads a value of the given type starting at offset. size is the field's total size; size
    * minus 4 is the byte count used by type 71 and by unknown types.
    */
   public static Object readValue(byte[] data, int offset, int size, long type, int codePage) throws TagFormatException, UnsupportedEncodingException {
      int position = offset;
      int length = size - 4;
      // Narrow strings in code page 1200 are read as wide strings.
      if(codePage == 1200 && type == 30L) {
         type = 31L;
      }

      Object result;
      switch((int)type) {
      case 0:
         result = null;
         break;
      case 2:
         // Cast to int, so the result is boxed as an Integer rather than a Short.
         result = (int)ByteWriter.readShort(data, position);
         break;
      case 3:
         result = ByteWriter.readInt(data, position);
         break;
      case 5:
         result = new Double(ByteWriter.readDouble(data, position));
         break;
      case 11:
         // Any nonzero value reads as true, not only 1.
         long flag = ByteWriter.readUnsignedInt(data, position);
         if(flag != 0L) {
            result = Boolean.TRUE;
         } else {
            result = Boolean.FALSE;
         }
         break;
      case 20:
         result = ByteWriter.readLong(data, position);
         break;
      case 30:
         // The field starts with a 4-byte count that includes the terminator, and trailing zero
         // bytes are dropped. Example: a count of 4 over a, b, c, 0 sets end to start+3, trims it
         // to start+2 and decodes 3 bytes as "abc".
         int start = position + 4;
         long end = start + ByteWriter.readUnsignedInt(data, position) - 1L;
         position += 4;

         // Stops at the first nonzero byte from the end, or once end falls below start; all-zero
         // content therefore gives an empty string.
         for(; data[(int)end] == 0 && start <= end; --end) {
            ;
         }

         int stringLength = (int)(end - start + 1L);
         result = codePage == -1?new String(data, start, stringLength):new String(data, start, stringLength, charsetForCodePage(codePage));
         break;
      case 31:
         // Reads count UTF-16 units of two bytes each, low byte first, then strips trailing NUL
         // chars. Example: a count of 2 over 0x41 0x00 0x00 0x00 gives "A".
         int wideStart = position + 4;
         long wideEnd = wideStart + ByteWriter.readUnsignedInt(data, position) - 1L;
         long lastIndex = wideEnd - wideStart;
         position += 4;
         StringBuffer buffer = new StringBuffer((int)(wideEnd - wideStart));

         for(int i = 0; (long)i <= lastIndex; ++i) {
            int lowIndex = position + i * 2;
            int highIndex = lowIndex + 1;
            // Sign extension of the high byte does no harm, because the cast to char keeps only
            // the low 16 bits.
            int high = data[highIndex] << 8;
            int low = data[lowIndex] & 255;
            char character = (char)(high | low);
            buffer.append(character);
         }

         while(buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == 0) {
            buffer.setLength(buffer.length() - 1);
         }

         result = buffer.toString();
         break;
      case 64:
         // This is the word writeValue writes first (the low half) for type 64. toRational
         // receives the word at offset+4 as its first argument and this word as its second.
         long firstWord = ByteWriter.readUnsignedInt(data, position);
         result = ArrayComparison.toRational((int)ByteWriter.readUnsignedInt(data, position + 4), (int)firstWord);
         break;
      case 71:
         // A size under 4 makes length negative; the length then comes from a 4-byte int at
         // offset, and the bytes follow it. Otherwise size-4 bytes are copied from offset itself,
         // so a size of 10 copies 6 bytes.
         if(length < 0) {
            length = ByteWriter.readInt(data, position);
            position += 4;
         }

         byte[] blob = new byte[length];
         System.arraycopy(data, position, blob, 0, blob.length);
         result = blob;
         break;
      default:
         // Unknown types copy size-4 bytes so the exception carries the raw data, and then always
         // throw.
         byte[] rawBytes = new byte[length];

         for(int i = 0; i < length; ++i) {
            rawBytes[i] = data[position + i];
         }

         throw new TagFormatException(type, rawBytes);
      }

      return result;
   }
}
