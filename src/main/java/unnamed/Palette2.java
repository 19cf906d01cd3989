/*
 * Fixed registry entry with an empty name, sort index 51 and a lookup table holding one triple,
 * 255, 204, 0.
 */
package unnamed;

public final class Palette2 extends TagRegistry {
    public static final String LABEL = "";

    public static final short SIZE = 51;

    public static final short[] RGB_VALUES = {
            51 * 5, 51 * 4, 0,
    };

    @Override
    public String getName() {
        return LABEL;
    }

    @Override
    public short[] getLookupTable() {
        return RGB_VALUES;
    }

    @Override
    public short getSortIndex() {
        return SIZE;
    }
}
