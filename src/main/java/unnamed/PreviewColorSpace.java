/*
 * Maps the numeric codes of the PreviewColorSpace tag to shared constants with readable
 * descriptions through fromCode.
 */
package unnamed;

/** The values of the TIFF/EXIF PreviewColorSpace tag. */
public class PreviewColorSpace extends BaseType {

    private PreviewColorSpace(int code, String description) {
        super(code, description);
    }

    public static final PreviewColorSpace UNKNOWN = new PreviewColorSpace(0, "Unknown");
    public static final PreviewColorSpace GRAY_GAMMA_2_2 = new PreviewColorSpace(1, "Gray gamma 2.2");
    public static final PreviewColorSpace SRGB = new PreviewColorSpace(2, "sRGB");
    public static final PreviewColorSpace ADOBE_RGB = new PreviewColorSpace(3, "Adobe RGB");
    public static final PreviewColorSpace PROPHOTO_RGB = new PreviewColorSpace(4, "ProPhoto RGB");

    public static PreviewColorSpace fromCode(int code) {
        switch (code) {
        case 0:
            return UNKNOWN;
        case 1:
            return GRAY_GAMMA_2_2;
        case 2:
            return SRGB;
        case 3:
            return ADOBE_RGB;
        case 4:
            return PROPHOTO_RGB;
        // Codes other than 0 to 4 get a new instance on each call, described as for example
        // Unknown (7), so comparing by identity with the constants works only for the known codes.
        default:
            return new PreviewColorSpace(code, "Unknown (" + code + ")");
        }
    }
}
