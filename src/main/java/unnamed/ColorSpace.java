/*
 * Maps ColorSpace tag codes to the shared constants for the two known codes and to a new labelled
 * instance for any other code.
 */
package unnamed;

/** The values of the TIFF/EXIF ColorSpace tag. */
public class ColorSpace extends BaseType {

    private ColorSpace(int code, String description) {
        super(code, description);
    }

    public static final ColorSpace SRGB = new ColorSpace(1, "sRGB");
    public static final ColorSpace UNCALIBRATED = new ColorSpace(65535, "Uncalibrated");

    public static ColorSpace fromCode(int code) {
        switch (code) {
        case 1:
            return SRGB;
        case 65535:
            return UNCALIBRATED;
        default:
            // Every call with an unknown code builds a new object, so two such results are never
            // the same instance.
            return new ColorSpace(code, "Unknown (" + code + ")");
        }
    }
}
