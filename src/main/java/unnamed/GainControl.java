/*
 * Maps each code of the GainControl tag to an instance that carries that code and a description,
 * and fromCode returns one of the five shared constants for codes 0 to 4.
 */
package unnamed;

/** The values of the TIFF/EXIF GainControl tag. */
public class GainControl extends BaseType {

    private GainControl(int code, String description) {
        super(code, description);
    }

    public static final GainControl NONE = new GainControl(0, "None");
    public static final GainControl LOW_GAIN_UP = new GainControl(1, "Low gain up");
    public static final GainControl HIGH_GAIN_UP = new GainControl(2, "High gain up");
    public static final GainControl LOW_GAIN_DOWN = new GainControl(3, "Low gain down");
    public static final GainControl HIGH_GAIN_DOWN = new GainControl(4, "High gain down");

    public static GainControl fromCode(int code) {
        switch (code) {
        case 0:
            return NONE;
        case 1:
            return LOW_GAIN_UP;
        case 2:
            return HIGH_GAIN_UP;
        case 3:
            return LOW_GAIN_DOWN;
        case 4:
            return HIGH_GAIN_DOWN;
        default:
            // Any other code gets a new instance on each call: for example, 7 yields the
            // description "Unknown (7)" rather than a shared constant.
            return new GainControl(code, "Unknown (" + code + ")");
        }
    }
}
