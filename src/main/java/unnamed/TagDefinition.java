/*
 * Fixed registry entry whose sort index is TYPE_CODE (13), whose name is the empty constant, and
 * whose lookup table is the shared DEFAULT_BYTES array.
 */
package unnamed;

public final class TagDefinition extends TagRegistry {
    @Override
    public short getSortIndex() {
        return TYPE_CODE;
    }

    @Override
    public short[] getLookupTable() {
        return DEFAULT_BYTES;
    }

    @Override
    public String getName() {
        return EMPTY_TEXT;
    }

    public static final short FLAG_CODE = 34;
    public static final String EMPTY_TEXT = "";
    public static final short[] DEFAULT_BYTES = new short[]{
            255, 255, 0
    };
    public static final short TYPE_CODE = 13;
}
