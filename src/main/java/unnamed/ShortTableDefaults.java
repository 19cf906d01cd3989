/*
 * Supplies fixed values to TagRegistry: an empty name, the three-entry lookup table VALUES and the
 * sort index 0x30.
 */
package unnamed;

public final class ShortTableDefaults extends TagRegistry {
    @Override
    public  String getName() {
        return EMPTY_TEXT;
    }





    @Override
    public  short[] getLookupTable() {
        return VALUES;
    }
    public static final String EMPTY_TEXT = "";
    public static final short[] VALUES = {0x33,0x66,0xff};
    public static final short DEFAULT_VALUE = 0x30;
    @Override
    public short getSortIndex() {
        return DEFAULT_VALUE;
    }
}
