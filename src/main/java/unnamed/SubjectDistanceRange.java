/*
 * Named SubjectDistanceRange values for codes 0 to 3. fromCode returns the shared constant for
 * those codes and builds a new instance for any other.
 */
package unnamed;

/** The values of the TIFF/EXIF SubjectDistanceRange tag. */
public class SubjectDistanceRange extends BaseType {

    private SubjectDistanceRange(int code, String description) {
        super(code, description);
    }

    public static final SubjectDistanceRange UNKNOWN = new SubjectDistanceRange(0, "Unknown");
    public static final SubjectDistanceRange MACRO = new SubjectDistanceRange(1, "Macro");
    public static final SubjectDistanceRange CLOSE_VIEW = new SubjectDistanceRange(2, "Close view");
    public static final SubjectDistanceRange DISTANT_VIEW = new SubjectDistanceRange(3, "Distant view");

    public static SubjectDistanceRange fromCode(int code) {
        switch (code) {
        case 0:
            return UNKNOWN;
        case 1:
            return MACRO;
        case 2:
            return CLOSE_VIEW;
        case 3:
            return DISTANT_VIEW;
        default:
            // Code 0 maps to the shared UNKNOWN constant, described as Unknown. Any other unlisted
            // code, such as 5, yields a fresh instance described as Unknown (5).
            return new SubjectDistanceRange(code, "Unknown (" + code + ")");
        }
    }
}
