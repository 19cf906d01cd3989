/*
 * Gives each light-source code one shared instance with its description. fromCode turns a code
 * that has been read into one of these instances, or into a new instance when no constant has that
 * code.
 */
package unnamed;

/** The values of the TIFF/EXIF LightSource tag. */
public class LightSource extends BaseType {

    /**
     * Private, so instances come only from the constants here or from fromCode. The code and
     * description pass to BaseType unchanged.
     */
    private LightSource(int code, String description) {
        super(code, description);
    }

    /**
     * The constants are built once, when the class loads. fromCode returns these same objects, so
     * a known code always gives the same reference.
     */
    public static final LightSource UNKNOWN = new LightSource(0, "Unknown");
    public static final LightSource DAYLIGHT = new LightSource(1, "Daylight");
    public static final LightSource FLUORESCENT = new LightSource(2, "Fluorescent");
    public static final LightSource TUNGSTEN = new LightSource(3, "Tungsten");
    public static final LightSource FLASH = new LightSource(4, "Flash");
    public static final LightSource FINE_WEATHER = new LightSource(9, "Fine weather");
    public static final LightSource CLOUDY_WEATHER = new LightSource(10, "Cloudy weather");
    public static final LightSource SHADE = new LightSource(11, "Shade");
    public static final LightSource DAYLIGHT_FLUORESCENT = new LightSource(12, "Daylight fluorescent");
    public static final LightSource DAY_WHITE_FLUORESCENT = new LightSource(13, "Day white fluorescent");
    public static final LightSource COOL_WHITE_FLUORESCENT = new LightSource(14, "Cool white fluorescent");
    public static final LightSource WHITE_FLUORESCENT = new LightSource(15, "White fluorescent");
    public static final LightSource STANDARD_LIGHT_A = new LightSource(17, "Standard light A");
    public static final LightSource STANDARD_LIGHT_B = new LightSource(18, "Standard light B");
    public static final LightSource STANDARD_LIGHT_C = new LightSource(19, "Standard light C");
    public static final LightSource D55 = new LightSource(20, "D55");
    public static final LightSource D65 = new LightSource(21, "D65");
    public static final LightSource D75 = new LightSource(22, "D75");
    public static final LightSource D50 = new LightSource(23, "D50");
    public static final LightSource ISO_STUDIO_TUNGSTEN = new LightSource(24, "ISO studio tungsten");
    public static final LightSource OTHER = new LightSource(255, "Other light source");

    /**
     * Maps a tag code to its constant by exact match. Codes 5 to 8, 16, 25 to 254, negative codes
     * and any others fall to the default branch.
     */
    public static LightSource fromCode(int code) {
        switch (code) {
        case 0:
            return UNKNOWN;
        case 1:
            return DAYLIGHT;
        case 2:
            return FLUORESCENT;
        case 3:
            return TUNGSTEN;
        case 4:
            return FLASH;
        case 9:
            return FINE_WEATHER;
        case 10:
            return CLOUDY_WEATHER;
        case 11:
            return SHADE;
        case 12:
            return DAYLIGHT_FLUORESCENT;
        case 13:
            return DAY_WHITE_FLUORESCENT;
        case 14:
            return COOL_WHITE_FLUORESCENT;
        case 15:
            return WHITE_FLUORESCENT;
        case 17:
            return STANDARD_LIGHT_A;
        case 18:
            return STANDARD_LIGHT_B;
        case 19:
            return STANDARD_LIGHT_C;
        case 20:
            return D55;
        case 21:
            return D65;
        case 22:
            return D75;
        case 23:
            return D50;
        case 24:
            return ISO_STUDIO_TUNGSTEN;
        case 255:
            return OTHER;
        // Example: code 16 yields a new instance whose description is "Unknown (16)". Each call
        // makes a new object, so two results for the same unlisted code are different references.
        default:
            return new LightSource(code, "Unknown (" + code + ")");
        }
    }
}
