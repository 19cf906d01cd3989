package unnamed;

public class UnitConverter {

    public static final double MM_PER_INCH = 25.4D;

    public static final double POINTS_PER_INCH = 72D; //pt/in

    /**
     * Convert a value in points to millimeters (mm)
     * @param dblPoints points
     * @return mm
     */
    public static double pointsToMm (double dblPoints) {
        return (dblPoints/POINTS_PER_INCH)*MM_PER_INCH; //pt / pt/in * mm/in

    }

    /**
     * Convert a value in millimeters to points
     * @param dblMillimeters mm
     * @return points
     */
    public static double mmToPoints (double dblMillimeters) {

        return (dblMillimeters/MM_PER_INCH)*POINTS_PER_INCH;

    }


    /**
     * Convert a value of points to pixels at the given resolution
     * @param dblPoints points
     * @param iResolution dpi
     * @return pixels
     */
    public static int pointsToPixels (double dblPoints, int iResolution) {
        return mmToPixels(pointsToMm(dblPoints), iResolution);

    }


    /**
     * Converts a fraction of inches to millimeters.
     * @param numerator numerator
     * @param denom denominator
     * @return mm
     */
    public static double fractionToMm (int numerator, int denom) {
        return ratio(numerator,denom)*MM_PER_INCH; //in * mm/in
    }


    /**
     * Converts a fraction of inches to points.
     * @param numerator numerator
     * @param denom denominator
     * @return points
     */
    public static double fractionToPoints (int numerator, int denom) {
        return ratio(numerator,denom)*POINTS_PER_INCH;
    }


    /**
     * Converts millimeters (mm) to pixels at a given resolution (dpi)
     * @param dblMillimeters mm
     * @param dpi dpi
     * @return pixel
     */
    public static int mmToPixels (double dblMillimeters, int dpi) {
        return (int)((dblMillimeters/MM_PER_INCH)*dpi);
    }



    /**
     * Convert a ratio of integers to a double
     * @param part integer numerator (like 4)
     * @param wholeish integer denominator (like 5)
     * @return double returns a double type of approx. 0.8
     */
    public static double ratio (int part, int wholeish) {
        return (double) part/(double) wholeish;
    } 


    /**
     * Converts square inches to square mm
     * 
     * @param dblInches
     *            square inches
     * @return double
     */
    public static double inchesToSquareMm (double dblInches) {

        /* in^2 * mm/inch * mm/inch = mm^2 */
        return (dblInches * MM_PER_INCH) * MM_PER_INCH;

    }


    /**
     * Converts points^2 to square inches
     * @param dblPointsSquared double pt^2
     * @return double in^2
     */
    public static double pointsSquaredToInches (double dblPointsSquared) {
        return dblPointsSquared/(POINTS_PER_INCH*POINTS_PER_INCH);
    }


    /**
     * Converts points^2 to square mm
     * @param dblPointsSquared pt^2
     * @return mm^2
     */
    public static double pointsSquaredToSquareMm (double dblPointsSquared) {
        return inchesToSquareMm(pointsSquaredToInches(dblPointsSquared));
    }


    /**
     * Decodes a string whose characters were XOR-ed with two alternating
     * masks, starting from the last character.
     * @param pXORedString the encoded string
     * @return java.lang.String
     */
    public static String xorString (Object pXORedString) {
        String strEncodedString = (String) pXORedString;
        int iEncodedStringLength = strEncodedString.length();
        char[] arrayOriginalBytes = new char[iEncodedStringLength];

        int intMaskSix = (3 << 2) ^ 1;
        int intMaskSeven = (5 << 3) ^ 4;
        int intMaskEight = ((2 ^ 5) << 4) ^ intMaskSix;

        for (int i = iEncodedStringLength - 1; i >= 0; i--) { // write from end to start
            arrayOriginalBytes[i] = (char) (strEncodedString.charAt(i--) ^ intMaskSeven);
            if (i < 0) break;
            arrayOriginalBytes[i] = (char) (strEncodedString.charAt(i) ^ intMaskEight);
        }

        return new String (arrayOriginalBytes);

    }

}
