/*
 * Names integer codes from 0 to 7 as constants; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class OrdinalCodes {

    private OrdinalCodes() {
    }
    public static final int CODE_MAX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_NONE = 0;
    public static final int CODE_FIVE = 5;
    public static final int CODE_FOUR = 4;
}
