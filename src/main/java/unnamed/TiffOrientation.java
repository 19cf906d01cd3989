/*
 * Keeps one shared constant for each orientation code 1 to 8, and fromCode turns a code read from
 * the tag into it, making a new object for any other code.
 */
package unnamed;

/** The values of the TIFF Orientation tag (274): where row 0 and column 0 of the stored image lie. */
public class TiffOrientation extends BaseType {

    private TiffOrientation(int code, String description) {
        super(code, description);
    }

    public static final TiffOrientation TOP_LEFT = new TiffOrientation(1, "Top left");
    public static final TiffOrientation TOP_RIGHT = new TiffOrientation(2, "Top right");
    public static final TiffOrientation BOTTOM_RIGHT = new TiffOrientation(3, "Bottom right");
    public static final TiffOrientation BOTTOM_LEFT = new TiffOrientation(4, "Bottom left");
    public static final TiffOrientation LEFT_TOP = new TiffOrientation(5, "Left top");
    public static final TiffOrientation RIGHT_TOP = new TiffOrientation(6, "Right top");
    public static final TiffOrientation RIGHT_BOTTOM = new TiffOrientation(7, "Right bottom");
    public static final TiffOrientation LEFT_BOTTOM = new TiffOrientation(8, "Left bottom");

    /**
     * Code 6 gives RIGHT_TOP, the same object on each call; there is no constant for 0, so 0, like
     * 9 or -1, falls to the default.
     */
    public static TiffOrientation fromCode(int code) {
        switch (code) {
        case 1:
            return TOP_LEFT;
        case 2:
            return TOP_RIGHT;
        case 3:
            return BOTTOM_RIGHT;
        case 4:
            return BOTTOM_LEFT;
        case 5:
            return LEFT_TOP;
        case 6:
            return RIGHT_TOP;
        case 7:
            return RIGHT_BOTTOM;
        case 8:
            return LEFT_BOTTOM;
        // Builds a fresh value on each call, for example "Unknown (0)" for code 0, which is never
        // identical to any constant.
        default:
            return new TiffOrientation(code, "Unknown (" + code + ")");
        }
    }
}
