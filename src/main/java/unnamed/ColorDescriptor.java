/*
 * Fixed TagRegistry entry whose overridden getters return the public constants declared beside
 * them, so every instance reports the same values.
 */
package unnamed;

public final class ColorDescriptor extends TagRegistry {

    public static final short[] channelBits = {128, 0, 0};

    @Override
    public short[] getLookupTable() {
        return channelBits;
    }

    public static final short formatCode = 0x25;

    @Override
    public String getName() {
        return label;
    }

    public static final short bitDepth = 0x10;

    @Override
    public short getSortIndex() {
        return bitDepth;
    }

    public static final String label = "";
}
