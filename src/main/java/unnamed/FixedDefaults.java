/*
 * Fills the TagRegistry hooks with fixed values: an empty name, sort index 23, and one shared
 * static array of three 128s returned as the lookup table.
 */
package unnamed;

public final class FixedDefaults extends TagRegistry {
    public static final short[] defaultValues = new short[]{128, 128, 128};

    public static final String defaultLabel = "";

    public static final short defaultCode = 23;

    @Override
    public String getName() {
        return defaultLabel;
    }

    @Override
    public short[] getLookupTable() {
        return defaultValues;
    }

    @Override
    public short getSortIndex() {
        return defaultCode;
    }

}
