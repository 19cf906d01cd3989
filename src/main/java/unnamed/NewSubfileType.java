package unnamed;

/** The values of the TIFF/EXIF NewSubfileType tag. */
public class NewSubfileType extends BaseType {

    private NewSubfileType(int code, String description) {
        super(code, description);
    }

    public static final NewSubfileType IMAGE = new NewSubfileType(0, "Full resolution image");
    public static final NewSubfileType REDUCED_RESOLUTION = new NewSubfileType(1, "Reduced resolution image");
    public static final NewSubfileType PAGE = new NewSubfileType(2, "Single page of multi-page image");
    public static final NewSubfileType TRANSPARENCY_MASK = new NewSubfileType(4, "Transparency mask");

    public static NewSubfileType fromCode(int code) {
        switch (code) {
        case 0:
            return IMAGE;
        case 1:
            return REDUCED_RESOLUTION;
        case 2:
            return PAGE;
        case 4:
            return TRANSPARENCY_MASK;
        default:
            return new NewSubfileType(code, "Unknown (" + code + ")");
        }
    }
}
