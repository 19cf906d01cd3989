package unnamed;

/**
 * Number texts of the time range: an hour or minute as two digits.
 */
public class NumberStrings {

    /**
     * Only 0 to 9 get a leading zero: 7 gives "07", while -3 stays "-3".
     */
    public static String intToString(int value) {
        return value < 10 && value >= 0 ? "0" + value : Integer.toString(value);
    }
}
