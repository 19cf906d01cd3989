/*
 * Maps the numeric codes of the tag to shared constants. fromCode returns the matching constant
 * and keeps unknown codes as new labelled objects.
 */
package unnamed;

/** The values of the TIFF/EXIF CustomRendered tag. */
public class CustomRendered extends BaseType {

    private CustomRendered(int code, String description) {
        super(code, description);
    }

    public static final CustomRendered NORMAL = new CustomRendered(0, "Normal process");
    public static final CustomRendered CUSTOM = new CustomRendered(1, "Custom process");

    public static CustomRendered fromCode(int code) {
        switch (code) {
        case 0:
            return NORMAL;
        case 1:
            return CUSTOM;
        default:
            // Any code other than 0 or 1 gets a fresh, uncached object. For example, 7 gives one
            // described as "Unknown (7)".
            return new CustomRendered(code, "Unknown (" + code + ")");
        }
    }
}
