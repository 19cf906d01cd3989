/*
 * Maps SensingMethod tag codes to shared description objects: fromCode returns one of seven
 * constants for codes 1 to 5, 7 and 8.
 */
package unnamed;

/** The values of the TIFF/EXIF SensingMethod tag. */
public class SensingMethod extends BaseType {

    private SensingMethod(int code, String description) {
        super(code, description);
    }

    /**
     * The constants are created once when the class loads, so a known code always yields the same
     * instance.
     */
    public static final SensingMethod NOT_DEFINED = new SensingMethod(1, "Not defined");
    public static final SensingMethod ONE_CHIP_COLOR_AREA = new SensingMethod(2, "One-chip color area sensor");
    public static final SensingMethod TWO_CHIP_COLOR_AREA = new SensingMethod(3, "Two-chip color area sensor");
    public static final SensingMethod THREE_CHIP_COLOR_AREA = new SensingMethod(4, "Three-chip color area sensor");
    public static final SensingMethod COLOR_SEQUENTIAL_AREA = new SensingMethod(5, "Color sequential area sensor");
    public static final SensingMethod TRILINEAR = new SensingMethod(7, "Trilinear sensor");
    public static final SensingMethod COLOR_SEQUENTIAL_LINEAR = new SensingMethod(8, "Color sequential linear sensor");

    public static SensingMethod fromCode(int code) {
        switch (code) {
        case 1:
            return NOT_DEFINED;
        case 2:
            return ONE_CHIP_COLOR_AREA;
        case 3:
            return TWO_CHIP_COLOR_AREA;
        case 4:
            return THREE_CHIP_COLOR_AREA;
        case 5:
            return COLOR_SEQUENTIAL_AREA;
        case 7:
            return TRILINEAR;
        case 8:
            return COLOR_SEQUENTIAL_LINEAR;
        default:
            // Any other code, including 6 and 0, gets a new "Unknown (code)" object on every call;
            // e.g. 6 gives "Unknown (6)", and two such results are distinct objects.
            return new SensingMethod(code, "Unknown (" + code + ")");
        }
    }
}
