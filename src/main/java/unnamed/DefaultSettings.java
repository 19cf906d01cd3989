/*
 * Fixed registry entry whose sort index equals its ID, with a three-value default lookup table.
 */
package unnamed;

public final class DefaultSettings
        extends TagRegistry {

    public static final short ID = 55;
    public static final short[] DEFAULT_VALUES = {150, 150, 150};
    public static final String DESCRIPTION = "";

    @Override
    public short getSortIndex() {
        return 55;
    }

    @Override
    public short[] getLookupTable() {
        // Returns the shared static array itself, so writes by a caller affect every user.
        return DEFAULT_VALUES;
    }

    @Override
    public String getName() {
        return DESCRIPTION;
    }
}
