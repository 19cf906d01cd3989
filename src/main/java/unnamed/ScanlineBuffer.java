package unnamed;

/**
 * The samples of one unfiltered PNG scanline, read by pixel and sample index.
 */
public class ScanlineBuffer {

    private final byte[] bytes;
    private final int bitsPerPixel;
    private final int bitDepth;

    public ScanlineBuffer(byte[] bytes, int bitsPerPixel, int bitDepth) {
        this.bytes = bytes;
        this.bitsPerPixel = bitsPerPixel;
        this.bitDepth = bitDepth;
    }

    /** The raw value of a sample, as many bits as the bit depth (a palette index for indexed images). */
    public int paletteIndex(int pixel, int sample) throws ConfigException {
        // Bit offset of the sample from the start of the row's bytes.
        int bitIndex = bitsPerPixel * pixel + sample * bitDepth;
        int byteIndex = bitIndex >> 3;
        if (bitDepth == 8) {
            return 0xff & bytes[byteIndex];
        } else if (bitDepth < 8) {
            int b = 0xff & bytes[byteIndex];
            // Samples under 8 bits pack from the high bit down: depth 2 at bit offset 2 shifts
            // right by 4.
            b >>= 8 - ((bitIndex & 7) + bitDepth);
            return b & ((1 << bitDepth) - 1);
        } else if (bitDepth == 16) {
            // 16-bit samples are big-endian: high byte first.
            return ((0xff & bytes[byteIndex]) << 8) | (0xff & bytes[byteIndex + 1]);
        }
        // Depths above 8 other than 16 end here.
        throw new ConfigException("" + bitDepth);
    }

    /** A sample scaled to 8 bits. */
    public int sample(int pixel, int sample) throws ConfigException {
        int value = paletteIndex(pixel, sample);
        if (bitDepth < 8) {
            // Stretches to 0..255: at depth 4, 15 becomes 255 and 5 becomes 85.
            value = value * 255 / ((1 << bitDepth) - 1);
        } else if (bitDepth > 8) {
            // Keeps the high byte of a 16-bit sample.
            value >>= bitDepth - 8;
        }
        return 0xff & value;
    }
}
