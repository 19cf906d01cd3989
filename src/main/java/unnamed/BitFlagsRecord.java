/*
 * Immutable record holding an identifier, a value count, a raw byte array and an int that is
 * unpacked into four boolean flags, exposed both as an array and as four named fields.
 * getDataStream wraps the stored array in a new stream on each call.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class BitFlagsRecord extends TagBase {
    public final boolean thirdByteFlag;
    public final boolean firstByteFlag;
    public final int multiBitValue;
    public final byte[] bytes;
    public final int length;
    public final boolean secondByteFlag;
    public final boolean fourthByteFlag;
    public final boolean[] byteFlags;
    public final int identifier;

    public BitFlagsRecord(final int identifier, final int multiBitValue, final int valueCount, final byte[] bytes) {
        this.identifier = identifier;
        this.multiBitValue = multiBitValue;
        this.length = valueCount;
        this.bytes = bytes;
        this.byteFlags = new boolean[4];
        // bit 5 of each byte of multiBitValue, most significant byte first
        int zeroFillNumberOfBits = 24;
        for (int i = 0; i < 4; ++i) {
            // Shifting binds tighter than &, so this reads 0xFF & (multiBitValue >> shift), and
            // the mask drops any sign bits from the arithmetic shift. For 0x00200020 the shifts
            // 24, 16, 8 and 0 give the bytes 0x00, 0x20, 0x00 and 0x20, so the flags are false,
            // true, false, true.
            final int currentByte = 0xFF & multiBitValue >> zeroFillNumberOfBits;
            zeroFillNumberOfBits -= 8;
            final int mask = 32;
            // currentByte & 32 is either 0 or 32, so > 0 is true exactly when that bit is set.
            this.byteFlags[i] = (currentByte & mask) > 0;
        }
        this.firstByteFlag = this.byteFlags[0];
        this.secondByteFlag = this.byteFlags[1];
        this.thirdByteFlag = this.byteFlags[2];
        this.fourthByteFlag = this.byteFlags[3];
    }

    public ByteArrayInputStream getDataStream() {
        final ByteArrayInputStream oStream = new ByteArrayInputStream(this.bytes);
        return oStream;
    }
}
