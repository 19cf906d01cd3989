/*
 * Names each metering mode code of an EXIF image with a shared constant and a readable
 * description, and maps a stored code back to its constant.
 */
package unnamed;

/** The values of the TIFF/EXIF MeteringMode tag. */
public class MeteringMode extends BaseType {

    /**
     * The constructor is private, so instances come only from the constants below or from
     * fromCode's default branch.
     */
    private MeteringMode(int code, String description) {
        super(code, description);
    }

    public static final MeteringMode UNKNOWN = new MeteringMode(0, "Unknown");
    public static final MeteringMode AVERAGE = new MeteringMode(1, "Average");
    public static final MeteringMode CENTER_WEIGHTED_AVERAGE = new MeteringMode(2, "Center weighted average");
    public static final MeteringMode SPOT = new MeteringMode(3, "Spot");
    public static final MeteringMode MULTI_SPOT = new MeteringMode(4, "Multi spot");
    public static final MeteringMode PATTERN = new MeteringMode(5, "Pattern");
    public static final MeteringMode PARTIAL = new MeteringMode(6, "Partial");
    /**
     * 255 is a separate value of the tag, not the next code after 6.
     */
    public static final MeteringMode OTHER = new MeteringMode(255, "Other");

    public static MeteringMode fromCode(int code) {
        switch (code) {
        case 0:
            return UNKNOWN;
        case 1:
            return AVERAGE;
        case 2:
            return CENTER_WEIGHTED_AVERAGE;
        case 3:
            return SPOT;
        case 4:
            return MULTI_SPOT;
        case 5:
            return PATTERN;
        case 6:
            return PARTIAL;
        case 255:
            return OTHER;
        default:
            // An unlisted code such as 9 gets a new instance described as "Unknown (9)" instead of
            // an error, so repeated calls do not return the same object.
            return new MeteringMode(code, "Unknown (" + code + ")");
        }
    }
}
