/*
 * Keeps one shared constant for each sensing-method code 0 to 8, and fromCode maps a code read
 * from a tag to it. Because the constructor is private, these constants and the fallbacks that
 * fromCode makes are the only instances.
 */
package unnamed;

/** The values of the TIFF/EXIF TiffEpSensingMethod tag. */
public class TiffEpSensingMethod extends BaseType {

    private TiffEpSensingMethod(int code, String description) {
        super(code, description);
    }

    public static final TiffEpSensingMethod UNDEFINED = new TiffEpSensingMethod(0, "Undefined");
    public static final TiffEpSensingMethod MONOCHROME_AREA = new TiffEpSensingMethod(1, "Monochrome area");
    public static final TiffEpSensingMethod ONE_CHIP_COLOR_AREA = new TiffEpSensingMethod(2, "One-chip color area");
    public static final TiffEpSensingMethod TWO_CHIP_COLOR_AREA = new TiffEpSensingMethod(3, "Two-chip color area");
    public static final TiffEpSensingMethod THREE_CHIP_COLOR_AREA = new TiffEpSensingMethod(4, "Three-chip color area");
    public static final TiffEpSensingMethod COLOR_SEQUENTIAL_AREA = new TiffEpSensingMethod(5, "Color sequential area");
    public static final TiffEpSensingMethod MONOCHROME_LINEAR = new TiffEpSensingMethod(6, "Monochrome linear");
    public static final TiffEpSensingMethod TRILINEAR = new TiffEpSensingMethod(7, "Trilinear");
    public static final TiffEpSensingMethod COLOR_SEQUENTIAL_LINEAR = new TiffEpSensingMethod(8, "Color sequential linear");

    /**
     * Known codes return the same shared object on each call, so they can be compared by identity;
     * for example, code 2 gives ONE_CHIP_COLOR_AREA.
     */
    public static TiffEpSensingMethod fromCode(int code) {
        switch (code) {
        case 0:
            return UNDEFINED;
        case 1:
            return MONOCHROME_AREA;
        case 2:
            return ONE_CHIP_COLOR_AREA;
        case 3:
            return TWO_CHIP_COLOR_AREA;
        case 4:
            return THREE_CHIP_COLOR_AREA;
        case 5:
            return COLOR_SEQUENTIAL_AREA;
        case 6:
            return MONOCHROME_LINEAR;
        case 7:
            return TRILINEAR;
        case 8:
            return COLOR_SEQUENTIAL_LINEAR;
        // Any other code, such as 12, gets a fresh object described as "Unknown (12)" on every
        // call, so it is never identical to a constant, and two calls give two distinct objects.
        default:
            return new TiffEpSensingMethod(code, "Unknown (" + code + ")");
        }
    }
}
