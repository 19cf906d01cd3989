/*
 * Maps the numeric codes of the PhotometricInterpretation tag to shared constants, each pairing a
 * code with a readable description held by BaseType. fromCode returns the same constant for each
 * listed code, so callers may compare known values by identity, while any other code gets a fresh
 * object whose description embeds the number.
 */
package unnamed;

/** The values of the TIFF/EXIF PhotometricInterpretation tag. */
public class PhotometricInterpretation extends BaseType {

    /**
     * Private, so the only instances are the constants below and the unknown-code objects that
     * fromCode builds.
     */
    private PhotometricInterpretation(int code, String description) {
        super(code, description);
    }

    public static final PhotometricInterpretation WHITE_IS_ZERO = new PhotometricInterpretation(0, "White is zero");
    public static final PhotometricInterpretation BLACK_IS_ZERO = new PhotometricInterpretation(1, "Black is zero");
    public static final PhotometricInterpretation RGB = new PhotometricInterpretation(2, "RGB");
    public static final PhotometricInterpretation PALETTE = new PhotometricInterpretation(3, "Palette color");
    public static final PhotometricInterpretation TRANSPARENCY_MASK = new PhotometricInterpretation(4, "Transparency mask");
    public static final PhotometricInterpretation CMYK = new PhotometricInterpretation(5, "CMYK");
    public static final PhotometricInterpretation YCBCR = new PhotometricInterpretation(6, "YCbCr");
    public static final PhotometricInterpretation CIELAB = new PhotometricInterpretation(8, "CIE L*a*b*");
    public static final PhotometricInterpretation CFA = new PhotometricInterpretation(32803, "Color filter array");
    public static final PhotometricInterpretation LINEAR_RAW = new PhotometricInterpretation(34892, "Linear raw");

    /**
     * Unlisted codes such as 7 or 9 go to the default branch: 7 yields a new object described as
     * "Unknown (7)", which is never identical to the result of another call.
     */
    public static PhotometricInterpretation fromCode(int code) {
        switch (code) {
        case 0:
            return WHITE_IS_ZERO;
        case 1:
            return BLACK_IS_ZERO;
        case 2:
            return RGB;
        case 3:
            return PALETTE;
        case 4:
            return TRANSPARENCY_MASK;
        case 5:
            return CMYK;
        case 6:
            return YCBCR;
        case 8:
            return CIELAB;
        case 32803:
            return CFA;
        case 34892:
            return LINEAR_RAW;
        default:
            return new PhotometricInterpretation(code, "Unknown (" + code + ")");
        }
    }
}
