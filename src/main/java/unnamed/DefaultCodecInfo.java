/*
 * Fixed TagRegistry entry with sort index 22, matching CODE, whose lookup table is the shared
 * three-element DEFAULT_VALUES array.
 */
package unnamed;

public final class DefaultCodecInfo extends TagRegistry {
    public static final short CODE = 22;
    public static final String NAME = "";
    public static final short[] DEFAULT_VALUES = new short[]{192, 192, 192};

    @Override
    public short getSortIndex() {
        return 22;
    }

    @Override
    public short[] getLookupTable() {
        return DEFAULT_VALUES;
    }

    @Override
    public String getName() {
        return "";
    }
}
