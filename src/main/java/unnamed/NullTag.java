/*
 * Fixed registry entry with sort index 62, an empty name and a three-value lookup table;
 * getLookupTable returns the shared CODES array itself, not a copy.
 */
package unnamed;

public final class NullTag extends TagRegistry {

    @Override
    public short getSortIndex() {
        return KIND;
    }

    @Override
    public String getName() {
        return LABEL;
    }

    @Override
    public short[] getLookupTable() {
        return CODES;
    }

    public static final short KIND = 62;

    public static final String LABEL = "";

    public static final short[] CODES = new short[] { 51, 51, 153 };
}
