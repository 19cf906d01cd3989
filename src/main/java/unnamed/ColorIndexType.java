package unnamed;

import com.twelvemonkeys.planted.DiscreteAlphaIndexColorModel;

/**
 * Type of a color index, identified by a numeric code. Codes 0 and 1 have
 * shared instances.
 */
public class ColorIndexType extends BaseType {
    /**
     * Shared instance for code 0.
     */
    public static final ColorIndexType DEFAULT = new ColorIndexType(0, ParseException2.text(""));
    /**
     * Shared instance for code 1.
     */
    public static final ColorIndexType ALPHA = new ColorIndexType(1, DiscreteAlphaIndexColorModel.l(""));

    /**
     * Returns the type for a code.
     * @param type the numeric code
     * @return the shared instance for codes 0 and 1, otherwise a new instance
     */
    public static ColorIndexType forCode(int type) {
        if (type == 0) {
            return DEFAULT;
        }
        else if (type == 1) {
            return ALPHA;
        }
        else {
            return new ColorIndexType(type, DiscreteAlphaIndexColorModel.l(""));
        }
    }

    /**
     * Create the index type.
     *
     * @param type The numeric code of this color index
     * @param desc The description of this index
     */
    private ColorIndexType(int type, String desc) {
        super(type, desc);
    }
}
