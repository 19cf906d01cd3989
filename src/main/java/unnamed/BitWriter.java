/*
 * Packs bits into bytes from the most significant bit down and sends each completed byte to a
 * ByteSink, with a stuffing rule. When a completed byte is 0xFF it is held back, and the next byte
 * is filled starting at bit 6, so that byte's top bit is 0 and it can never be 0xFF itself. The
 * held 0xFF is written just before that next byte. byteCount counts the bytes written. flush pads
 * a partial byte with FILL_PATTERN bits, and writeBits does the same work as repeated writeBit
 * calls, using local variables.
 */
package unnamed;

public class BitWriter
{
    public static final int FILL_PATTERN = 42;
    private boolean padWithPattern;
    public int bitIndex;
    public boolean pendingAllOnes;
    public int byteCount;
    public int currentByte;
    public ByteSink output;

    public final void writeBit(final int bitValue) {
        // Only the lowest bit of bitValue is used.
        this.currentByte |= (bitValue & 0x1) << this.bitIndex;
        --this.bitIndex;
        if (this.bitIndex < 0) {
            // A completed byte other than 0xFF releases any held 0xFF first, which keeps the
            // output in order. A full 0xFF is only held, and the following byte starts at bit 6.
            if (this.currentByte != 255) {
                if (this.pendingAllOnes) {
                    this.output.write(255);
                    this.pendingAllOnes = false;
                    ++this.byteCount;
                }
                this.output.write(this.currentByte);
                ++this.byteCount;
                this.bitIndex = 7;
            }
            else {
                this.pendingAllOnes = true;
                this.bitIndex = 6;
            }
            this.currentByte = 0;
        }
    }

    public int getSize() {
        if (this.pendingAllOnes) {
            // Counts the held 0xFF plus the byte that follows it, even if no bits have been
            // written into that byte yet.
            return this.byteCount + 2;
        }
        return this.byteCount + ((this.bitIndex == 7) ? 0 : 1);
    }

    public BitWriter(final ByteSink destination) {
        this.padWithPattern = false;
        this.pendingAllOnes = false;
        this.bitIndex = 7;
        this.byteCount = 0;
        this.output = destination;
    }

    public void setPadding(final boolean enablePadding) {
        this.padWithPattern = enablePadding;
    }

    public void flush() {
        if (this.pendingAllOnes) {
            if (this.bitIndex != 6) {
                this.output.write(255);
                this.pendingAllOnes = false;
                ++this.byteCount;
                // Subtraction binds before >>>, so the padding is the leading bitIndex + 1 bits of
                // the seven-bit pattern 0101010 (42). For example, bitIndex 3 gives 42 >>> 3 = 5,
                // which fills bits 3 to 0 with 0101.
                final int padding = 42 >>> 6 - this.bitIndex;
                this.currentByte |= padding;
                this.output.write(this.currentByte);
                ++this.byteCount;
                this.bitIndex = 7;
                this.currentByte = 0;
            }
            else if (this.padWithPattern) {
                this.output.write(255);
                ++this.byteCount;
                this.output.write(42);
                ++this.byteCount;
                this.bitIndex = 7;
                this.currentByte = 0;
                this.pendingAllOnes = false;
            }
        }
        else if (this.bitIndex != 7) {
            final int padding = 42 >>> 6 - this.bitIndex;
            this.currentByte |= padding;
            this.output.write(this.currentByte);
            ++this.byteCount;
            this.bitIndex = 7;
            this.currentByte = 0;
        }
    }

    public void reset() {
        this.pendingAllOnes = false;
        this.bitIndex = 7;
        this.currentByte = 0;
        this.byteCount = 0;
    }

    public int flushAndGetCount() {
        this.flush();
        final int finalSize = this.byteCount;
        // reset clears any byte still held, but keeps the sink and the padding setting.
        this.reset();
        return finalSize;
    }

    public final void writeBits(final int[] bitArray, final int bitCount) {
        // Works on local copies of currentByte and bitIndex and stores them back after the loop,
        // following the same stuffing rule as writeBit.
        int activeByte = this.currentByte;
        int currentBit = this.bitIndex;
        for (int i = 0; i < bitCount; ++i) {
            activeByte |= (bitArray[i] & 0x1) << currentBit;
            --currentBit;
            if (currentBit < 0) {
                if (activeByte != 255) {
                    if (this.pendingAllOnes) {
                        this.output.write(255);
                        this.pendingAllOnes = false;
                        ++this.byteCount;
                    }
                    this.output.write(activeByte);
                    ++this.byteCount;
                    currentBit = 7;
                }
                else {
                    this.pendingAllOnes = true;
                    currentBit = 6;
                }
                activeByte = 0;
            }
        }
        this.currentByte = activeByte;
        this.bitIndex = currentBit;
    }
}
