/*
 * Maps the numeric codes of the tag to shared constants. fromCode turns a stored code back into
 * one of them and keeps any code it does not know instead of rejecting it.
 */
package unnamed;

/** The values of the TIFF/EXIF Contrast tag. */
public class Contrast extends BaseType {

    private Contrast(int code, String description) {
        super(code, description);
    }

    public static final Contrast NORMAL = new Contrast(0, "Normal");
    public static final Contrast SOFT = new Contrast(1, "Soft");
    public static final Contrast HARD = new Contrast(2, "Hard");

    public static Contrast fromCode(int code) {
        switch (code) {
        case 0:
            return NORMAL;
        case 1:
            return SOFT;
        case 2:
            return HARD;
        default:
            // Codes other than 0 to 2 get a fresh, uncached object. For example, 5 gives one
            // described as "Unknown (5)", and each such call makes a new object.
            return new Contrast(code, "Unknown (" + code + ")");
        }
    }
}
