/*
 * Known ExposureMode tag codes 0 to 2 with their display texts, and a lookup from a code to its
 * value.
 */
package unnamed;

/** The values of the TIFF/EXIF ExposureMode tag. */
public class ExposureMode extends BaseType {

    private ExposureMode(int code, String description) {
        super(code, description);
    }

    public static final ExposureMode AUTO = new ExposureMode(0, "Auto exposure");
    public static final ExposureMode MANUAL = new ExposureMode(1, "Manual exposure");
    public static final ExposureMode AUTO_BRACKET = new ExposureMode(2, "Auto bracket");

    public static ExposureMode fromCode(int code) {
        switch (code) {
        case 0:
            return AUTO;
        case 1:
            return MANUAL;
        case 2:
            return AUTO_BRACKET;
        // Any other code gets a fresh instance on each call, so identity checks against the
        // constants fail for it.
        default:
            return new ExposureMode(code, "Unknown (" + code + ")");
        }
    }
}
