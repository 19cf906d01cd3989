package unnamed;

/**
 * Utility class to decode numbers packed into a 32 bit integer.
 */
public final class PackedValueDecoder {

    private PackedValueDecoder() {}

    /**
     * Decodes a packed 32 bit value. If bit 1 is set, the upper 30 bits hold
     * an integer, otherwise they hold the upper 30 bits of a double. If bit 0
     * is set, the result is divided by 100.
     *
     * @param packedValue 32 bit packed integer
     * @return the decoded value
     */
    public static double decode(int packedValue) {
        long value = packedValue;
        // drop the two flag bits
        value >>= 2;
        double extend = 0;
        if ((packedValue & 2) == 2) {
            extend = value;
        }
        else {
            extend = Double.longBitsToDouble(value << 34);
        }
        if ((packedValue & 1) == 1) {
            extend /= 100;
        }
        return extend;
    }
}
