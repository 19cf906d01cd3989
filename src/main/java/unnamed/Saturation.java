/*
 * Maps Saturation tag codes to shared description objects; fromCode returns the constant for 0, 1
 * or 2.
 */
package unnamed;

/** The values of the TIFF/EXIF Saturation tag. */
public class Saturation extends BaseType {

    private Saturation(int code, String description) {
        super(code, description);
    }

    public static final Saturation NORMAL = new Saturation(0, "Normal");
    public static final Saturation LOW = new Saturation(1, "Low saturation");
    public static final Saturation HIGH = new Saturation(2, "High saturation");

    public static Saturation fromCode(int code) {
        switch (code) {
        case 0:
            return NORMAL;
        case 1:
            return LOW;
        case 2:
            return HIGH;
        default:
            // Any other code, e.g. 5, gets a new "Unknown (5)" object per call, never identical to
            // a constant.
            return new Saturation(code, "Unknown (" + code + ")");
        }
    }
}
