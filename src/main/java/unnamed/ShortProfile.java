/*
 * Registry entry whose methods return constants: sort index 20, a three-entry lookup table and the
 * NAME string.
 */
package unnamed;

public final class ShortProfile extends TagRegistry {
    public final static short CODE = 20;
    /**
     * getLookupTable returns this array itself rather than a copy, so every caller shares one
     * instance.
     */
    public static final short[] BYTES = {128, 0, 128};
    public final static short LIMIT = 36;
    public static final String NAME = "";

    @Override
    public short getSortIndex() {
        return CODE;
    }

    @Override
    public short[] getLookupTable() {
        return BYTES;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
