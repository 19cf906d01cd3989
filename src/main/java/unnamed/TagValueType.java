package unnamed;

/**
 * A value type identified by its format code. Known codes map to shared
 * instances.
 */
public class TagValueType extends BaseType {

    private TagValueType(int code, String name) {
        super(code, name);
    }

    /**
     * Converts a formatCode value to a TagValueType instance.
     *
     * @param formatCode the format code to the TagValueType representation sought
     * @return the TagValueType object represented by formatCode
     */
    public static TagValueType fromCode(int formatCode) {
        if (formatCode == 1) {
            return TYPE_1;
        } else if (formatCode == 2) {
            return TYPE_2;
        } else if (formatCode == 3) {
            return TYPE_3;
        } else if (formatCode == 4) {
            return TYPE_4;
        } else if (formatCode == 5) {
            return TYPE_5;
        } else if (formatCode == 7) {
            return TYPE_7;
        } else if (formatCode == 8) {
            return TYPE_8;
        } else {
            return new TagValueType(formatCode, Utf8Fixer.unscramble(""));

        }
    }

    public static final TagValueType TYPE_1 = new TagValueType(1, TextDecoder.decode(""));
    public static final TagValueType TYPE_2 = new TagValueType(2, Utf8Fixer.unscramble(""));
    public static final TagValueType TYPE_3 = new TagValueType(3, TextDecoder.decode(""));
    public static final TagValueType TYPE_4 = new TagValueType(4, Utf8Fixer.unscramble(""));
    public static final TagValueType TYPE_5 = new TagValueType(5, TextDecoder.decode(""));
    public static final TagValueType TYPE_7 = new TagValueType(7, Utf8Fixer.unscramble(""));
    public static final TagValueType TYPE_8 = new TagValueType(8, TextDecoder.decode(""));
}
