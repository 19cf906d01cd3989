package unnamed;

/**
 * Fixed tag description with an empty name and sort index 43, equal to TYPE_CODE. getLookupTable
 * returns the shared static array without copying, so a caller's change to it is seen everywhere.
 */
public final class ValueTypeInfo extends TagRegistry {
    public static final short[] SAMPLE_VALUES;
    public static final String LABEL = "";
    public static final short TYPE_CODE = 43;

    @Override
    public String getName() {
        return "";
    }

    @Override
    public short[] getLookupTable() {
        return ValueTypeInfo.SAMPLE_VALUES;
    }

    @Override
    public short getSortIndex() {
        return 43;
    }

    static {
        SAMPLE_VALUES = new short[] { 255, 255, 153 };
    }
}
