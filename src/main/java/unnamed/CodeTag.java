/*
 * Maps integer codes to CodeTag instances. It returns one shared constant for each of 0, 3, 4, 7,
 * 8 and 9, and a new instance for any other code.
 */
package unnamed;

public class CodeTag extends BaseType {
    public static final CodeTag THREE;
    public static final CodeTag FOUR;

    public static final CodeTag EMPTY = new CodeTag(0, "");

    public static final CodeTag SEVEN;

    public static final CodeTag EIGHT;

    public static final CodeTag NINE;

    /**
     * Known codes return the same object on every call, so comparing by identity works only for
     * them; each other code yields a fresh object.
     */
    public static CodeTag of(int code) {
        if (matches(code, 0)) {
            return EMPTY;
        }
        else if (matches(code, 3)) {
            return THREE;
        }
        else if (matches(code, 4)) {
            return FOUR;
        }
        else if (matches(code, 7)) {
            return SEVEN;
        }
        else if (matches(code, 8)) {
            return EIGHT;
        }
        else if (matches(code, 9)) {
            return NINE;
        }
        return new CodeTag(code, LzwDecoder.decryptString(""));
    }

    private CodeTag(int[] ints, String tag) {
        super(ints, tag);
    }

    private CodeTag(int value, String name) {
        super(value, name);
    }

    static {
        THREE = new CodeTag(3, "");
        FOUR = new CodeTag(4, PngFilter.label(""));
        SEVEN = new CodeTag(7, LzwDecoder.decryptString(""));
        EIGHT = new CodeTag(8, "");
        NINE = new CodeTag(9, PngFilter.label(""));
    }
}
