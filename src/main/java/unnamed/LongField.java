package unnamed;

/**
 * A little-endian long at a fixed offset of a byte array.
 */
public class LongField {

    private final long value;

    public LongField(int offset, byte[] data) {
        long v = 0;
        // Takes the highest byte first and shifts it up, so data[offset] ends as the low byte;
        // needs offset + 8 bytes in data.
        for (int i = 7; i >= 0; i--) {
            v = (v << 8) | (data[offset + i] & 0xFF);
        }
        this.value = v;
    }

    public long get() {
        return value;
    }
}
