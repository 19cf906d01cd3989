/*
 * Named SubfileType values for codes 1 to 3, with fromCode mapping a tag code to one of them.
 */
package unnamed;

/** The values of the TIFF/EXIF SubfileType tag. */
public class SubfileType extends BaseType {

    private SubfileType(int code, String description) {
        super(code, description);
    }

    public static final SubfileType IMAGE = new SubfileType(1, "Full resolution image");
    public static final SubfileType REDUCED_RESOLUTION = new SubfileType(2, "Reduced resolution image");
    public static final SubfileType PAGE = new SubfileType(3, "Single page of multi-page image");

    public static SubfileType fromCode(int code) {
        switch (code) {
        case 1:
            return IMAGE;
        case 2:
            return REDUCED_RESOLUTION;
        case 3:
            return PAGE;
        default:
            // Any other code gets a new instance on each call, labelled with the code. For
            // example, fromCode(7) is described as Unknown (7), and two such calls give distinct
            // objects.
            return new SubfileType(code, "Unknown (" + code + ")");
        }
    }
}
