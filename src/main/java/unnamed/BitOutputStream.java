/*
 * Packs values of any width up to an int into bytes and writes them to a wrapped stream, in one of
 * two bit orders chosen by the byteOrder code. writeBits gathers bits in bitBuffer, sends each
 * complete byte through writeByte, and keeps the leftover count in bitCount. write(int) is
 * writeBits with width 8. flushBits pads and writes a trailing partial byte and resets the buffer,
 * so it must follow the last writeBits for those bits to reach the stream.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

import java.io.IOException;
import java.io.OutputStream;

public class BitOutputStream extends OutputStream implements ByteDecoder {
   private int bitBuffer = 0;
   private final int byteOrder;
   private int bitCount = 0;
   private int byteCount = 0;
   private final OutputStream out;

   public BitOutputStream(final OutputStream out, int byteOrder) {
      this.byteOrder = byteOrder;
      this.out = out;
   }

   @Override
   public void write(int b) throws IOException {
      this.writeBits(b, 8);
   }

   /**
    * With order 77, new bits go below the buffered ones and bytes leave from the top. With 73, new
    * bits go above them and bytes leave from the bottom. Any other code throws IOException before
    * anything is counted. Example: 0b101 at width 3, then 0b11111 at width 5, writes 0xBF under
    * order 77 and 0xFD under order 73.
    */
   public void writeBits(int bits, int bitCount) throws IOException {
      // The mask drops bits above the requested width, so an oversized value cannot disturb bits
      // already buffered.
      int mask = (1 << bitCount) - 1;
      bits &= mask;
      if (this.byteOrder == 77) {
         this.bitBuffer = this.bitBuffer << bitCount | bits;
      } else {
         if (this.byteOrder != 73) {
            throw new IOException(NullMap.l("") + this.byteOrder);
         }

         this.bitBuffer |= bits << this.bitCount;
      }

      this.bitCount += bitCount;

      while (this.bitCount >= 8) {
         if (this.byteOrder == 77) {
            int partial = 255 & this.bitBuffer >> this.bitCount - 8;
            this.writeByte(partial);
            this.bitCount -= 8;
         } else if (this.byteOrder == 73) {
            int partial = 255 & this.bitBuffer;
            this.writeByte(partial);
            this.bitBuffer >>= 8;
            this.bitCount -= 8;
         }

         // Clearing the emitted bits leaves bitBuffer holding only the bitCount pending bits, so
         // the left shift under order 77 does not carry old bits upward.
         int m2 = (1 << this.bitCount) - 1;
         this.bitBuffer &= m2;
      }
   }

   public void flushBits() throws IOException {
      if (this.bitCount > 0) {
         int mask = (1 << this.bitCount) - 1;
         int partial = mask & this.bitBuffer;
         if (this.byteOrder == 77) {
            // Under order 77 the pending bits move to the top of the byte with zeros below, so 3
            // pending bits 101 become 10100000. Under 73 they stay at the bottom.
            partial <<= 8 - this.bitCount;
            this.out.write(partial);
         } else if (this.byteOrder == 73) {
            this.out.write(partial);
         }
      }

      this.bitCount = 0;
      this.bitBuffer = 0;
   }

   public int getByteCount() {
      // A partly filled pending byte counts as one more byte.
      return this.byteCount + (this.bitCount > 0 ? 1 : 0);
   }

   private void writeByte(int value) throws IOException {
      this.out.write(value);
      this.byteCount++;
   }
}
