package unnamed;

/**
 * Style entry with an orange color.
 */

public final class OrangeStyle extends TagRegistry {

    public final static short typeCode = 0x35;

    /** RGB components of the color. */
    public final static short[] orangeRgb = {0xff, 0x66, 0x00};

    public final static String label = "";

    @Override
    public short getSortIndex() { return typeCode; }

    @Override
    public String getName() { return label; }

    @Override
    public short[] getLookupTable() { return orangeRgb; }
}
