package unnamed;

/** The values of the TIFF/EXIF ResolutionUnit tag. */
public class ResolutionUnit extends BaseType {

    private ResolutionUnit(int code, String description) {
        super(code, description);
    }

    public static final ResolutionUnit NONE = new ResolutionUnit(1, "None");
    public static final ResolutionUnit INCH = new ResolutionUnit(2, "Inch");
    public static final ResolutionUnit CENTIMETER = new ResolutionUnit(3, "Centimeter");

    public static ResolutionUnit fromCode(int code) {
        switch (code) {
        case 1:
            return NONE;
        case 2:
            return INCH;
        case 3:
            return CENTIMETER;
        default:
            return new ResolutionUnit(code, "Unknown (" + code + ")");
        }
    }
}
