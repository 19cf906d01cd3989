/*
 * Values of the ExposureProgram tag: codes 0 to 8 each map to one shared constant with a display
 * text, and fromCode turns a code read from a file into its value.
 */
package unnamed;

/** The values of the TIFF/EXIF ExposureProgram tag. */
public class ExposureProgram extends BaseType {

    private ExposureProgram(int code, String description) {
        super(code, description);
    }

    public static final ExposureProgram NOT_DEFINED = new ExposureProgram(0, "Not defined");
    public static final ExposureProgram MANUAL = new ExposureProgram(1, "Manual");
    public static final ExposureProgram NORMAL = new ExposureProgram(2, "Normal program");
    public static final ExposureProgram APERTURE_PRIORITY = new ExposureProgram(3, "Aperture priority");
    public static final ExposureProgram SHUTTER_PRIORITY = new ExposureProgram(4, "Shutter priority");
    public static final ExposureProgram CREATIVE = new ExposureProgram(5, "Creative program");
    public static final ExposureProgram ACTION = new ExposureProgram(6, "Action program");
    public static final ExposureProgram PORTRAIT = new ExposureProgram(7, "Portrait mode");
    public static final ExposureProgram LANDSCAPE = new ExposureProgram(8, "Landscape mode");

    public static ExposureProgram fromCode(int code) {
        switch (code) {
        case 0:
            return NOT_DEFINED;
        case 1:
            return MANUAL;
        case 2:
            return NORMAL;
        case 3:
            return APERTURE_PRIORITY;
        case 4:
            return SHUTTER_PRIORITY;
        case 5:
            return CREATIVE;
        case 6:
            return ACTION;
        case 7:
            return PORTRAIT;
        case 8:
            return LANDSCAPE;
        // Codes outside 0 to 8 are kept rather than rejected: each call builds a new instance, so
        // 9 yields "Unknown (9)", and two lookups of the same unknown code are not the same
        // object.
        default:
            return new ExposureProgram(code, "Unknown (" + code + ")");
        }
    }
}
