/*
 * Maps white-balance tag codes to descriptions, giving the shared constants for known codes.
 */
package unnamed;

/** The values of the TIFF/EXIF WhiteBalance tag. */
public class WhiteBalance extends BaseType {

    private WhiteBalance(int code, String description) {
        super(code, description);
    }

    public static final WhiteBalance AUTO = new WhiteBalance(0, "Auto white balance");
    public static final WhiteBalance MANUAL = new WhiteBalance(1, "Manual white balance");

    public static WhiteBalance fromCode(int code) {
        switch (code) {
        case 0:
            return AUTO;
        case 1:
            return MANUAL;
        default:
            // Any other code, for example 2, gets a new object described "Unknown (2)", so two
            // calls with the same unknown code return distinct objects.
            return new WhiteBalance(code, "Unknown (" + code + ")");
        }
    }
}
