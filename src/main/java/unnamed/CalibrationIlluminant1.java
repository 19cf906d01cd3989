/*
 * Names the light-source codes of the CalibrationIlluminant1 tag: a fixed set of shared constants,
 * each pairing a numeric code with readable text through BaseType, and a fromCode lookup that
 * turns a code read from a file into its constant. Codes not in the set still get an object, built
 * on the spot, so fromCode never returns null.
 */
package unnamed;

/** The values of the TIFF/EXIF CalibrationIlluminant1 tag. */
public class CalibrationIlluminant1 extends BaseType {

    /**
     * Private, so outside code cannot create new values; the only instances are the constants
     * below and the ones fromCode builds for unlisted codes.
     */
    private CalibrationIlluminant1(int code, String description) {
        super(code, description);
    }

    /**
     * The codes are not contiguous: 5 to 8, 16 and 25 to 254 have no constant, and 255 is the
     * catch-all for a light source not otherwise listed.
     */
    public static final CalibrationIlluminant1 UNKNOWN = new CalibrationIlluminant1(0, "Unknown");
    public static final CalibrationIlluminant1 DAYLIGHT = new CalibrationIlluminant1(1, "Daylight");
    public static final CalibrationIlluminant1 FLUORESCENT = new CalibrationIlluminant1(2, "Fluorescent");
    public static final CalibrationIlluminant1 TUNGSTEN = new CalibrationIlluminant1(3, "Tungsten");
    public static final CalibrationIlluminant1 FLASH = new CalibrationIlluminant1(4, "Flash");
    public static final CalibrationIlluminant1 FINE_WEATHER = new CalibrationIlluminant1(9, "Fine weather");
    public static final CalibrationIlluminant1 CLOUDY_WEATHER = new CalibrationIlluminant1(10, "Cloudy weather");
    public static final CalibrationIlluminant1 SHADE = new CalibrationIlluminant1(11, "Shade");
    public static final CalibrationIlluminant1 DAYLIGHT_FLUORESCENT = new CalibrationIlluminant1(12, "Daylight fluorescent");
    public static final CalibrationIlluminant1 DAY_WHITE_FLUORESCENT = new CalibrationIlluminant1(13, "Day white fluorescent");
    public static final CalibrationIlluminant1 COOL_WHITE_FLUORESCENT = new CalibrationIlluminant1(14, "Cool white fluorescent");
    public static final CalibrationIlluminant1 WHITE_FLUORESCENT = new CalibrationIlluminant1(15, "White fluorescent");
    public static final CalibrationIlluminant1 STANDARD_LIGHT_A = new CalibrationIlluminant1(17, "Standard light A");
    public static final CalibrationIlluminant1 STANDARD_LIGHT_B = new CalibrationIlluminant1(18, "Standard light B");
    public static final CalibrationIlluminant1 STANDARD_LIGHT_C = new CalibrationIlluminant1(19, "Standard light C");
    public static final CalibrationIlluminant1 D55 = new CalibrationIlluminant1(20, "D55");
    public static final CalibrationIlluminant1 D65 = new CalibrationIlluminant1(21, "D65");
    public static final CalibrationIlluminant1 D75 = new CalibrationIlluminant1(22, "D75");
    public static final CalibrationIlluminant1 D50 = new CalibrationIlluminant1(23, "D50");
    public static final CalibrationIlluminant1 ISO_STUDIO_TUNGSTEN = new CalibrationIlluminant1(24, "ISO studio tungsten");
    public static final CalibrationIlluminant1 OTHER = new CalibrationIlluminant1(255, "Other light source");

    /**
     * Maps a code to its shared constant, so for listed codes the result can be compared with ==
     * against the fields here; for example fromCode(21) returns D65 itself.
     */
    public static CalibrationIlluminant1 fromCode(int code) {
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
            // An unlisted code gets a fresh object on every call, with the code in its text:
            // fromCode(7) gives the description "Unknown (7)", and two such calls return distinct
            // objects, so == is false between them.
            return new CalibrationIlluminant1(code, "Unknown (" + code + ")");
        }
    }
}
