/*
 * Decodes the CalibrationIlluminant2 tag's light-source codes with the same code table and
 * descriptions as CalibrationIlluminant1, but as a type of its own, so values of the two tags
 * cannot be mixed up where a type is declared. Each listed code has one shared constant built from
 * a code and a description through BaseType. fromCode resolves a raw number to one of these
 * constants, or to a new object for any other number, and never returns null.
 */
package unnamed;

/** The values of the TIFF/EXIF CalibrationIlluminant2 tag. */
public class CalibrationIlluminant2 extends BaseType {

    /**
     * Private: the constants and fromCode's fallback are the only places instances come from.
     */
    private CalibrationIlluminant2(int code, String description) {
        super(code, description);
    }

    /**
     * Code 0 means the light source is not known; it is a different object from the "Unknown (n)"
     * values that fromCode makes for codes with no entry here.
     */
    public static final CalibrationIlluminant2 UNKNOWN = new CalibrationIlluminant2(0, "Unknown");
    public static final CalibrationIlluminant2 DAYLIGHT = new CalibrationIlluminant2(1, "Daylight");
    public static final CalibrationIlluminant2 FLUORESCENT = new CalibrationIlluminant2(2, "Fluorescent");
    public static final CalibrationIlluminant2 TUNGSTEN = new CalibrationIlluminant2(3, "Tungsten");
    public static final CalibrationIlluminant2 FLASH = new CalibrationIlluminant2(4, "Flash");
    public static final CalibrationIlluminant2 FINE_WEATHER = new CalibrationIlluminant2(9, "Fine weather");
    public static final CalibrationIlluminant2 CLOUDY_WEATHER = new CalibrationIlluminant2(10, "Cloudy weather");
    public static final CalibrationIlluminant2 SHADE = new CalibrationIlluminant2(11, "Shade");
    public static final CalibrationIlluminant2 DAYLIGHT_FLUORESCENT = new CalibrationIlluminant2(12, "Daylight fluorescent");
    public static final CalibrationIlluminant2 DAY_WHITE_FLUORESCENT = new CalibrationIlluminant2(13, "Day white fluorescent");
    public static final CalibrationIlluminant2 COOL_WHITE_FLUORESCENT = new CalibrationIlluminant2(14, "Cool white fluorescent");
    public static final CalibrationIlluminant2 WHITE_FLUORESCENT = new CalibrationIlluminant2(15, "White fluorescent");
    public static final CalibrationIlluminant2 STANDARD_LIGHT_A = new CalibrationIlluminant2(17, "Standard light A");
    public static final CalibrationIlluminant2 STANDARD_LIGHT_B = new CalibrationIlluminant2(18, "Standard light B");
    public static final CalibrationIlluminant2 STANDARD_LIGHT_C = new CalibrationIlluminant2(19, "Standard light C");
    public static final CalibrationIlluminant2 D55 = new CalibrationIlluminant2(20, "D55");
    public static final CalibrationIlluminant2 D65 = new CalibrationIlluminant2(21, "D65");
    public static final CalibrationIlluminant2 D75 = new CalibrationIlluminant2(22, "D75");
    public static final CalibrationIlluminant2 D50 = new CalibrationIlluminant2(23, "D50");
    public static final CalibrationIlluminant2 ISO_STUDIO_TUNGSTEN = new CalibrationIlluminant2(24, "ISO studio tungsten");
    /**
     * Listed codes stop at 24 and then jump to 255; 5 to 8, 16 and 25 to 254 fall through to
     * fromCode's default.
     */
    public static final CalibrationIlluminant2 OTHER = new CalibrationIlluminant2(255, "Other light source");

    /**
     * A switch over the listed codes returns the matching constant; for instance 23 yields D50 and
     * 0 yields UNKNOWN.
     */
    public static CalibrationIlluminant2 fromCode(int code) {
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
        default:
            // The fallback keeps an unlisted code readable, so 30 becomes "Unknown (30)", but it
            // builds a new instance on each call, so results for the same unlisted code are never
            // the same object.
            return new CalibrationIlluminant2(code, "Unknown (" + code + ")");
        }
    }
}
