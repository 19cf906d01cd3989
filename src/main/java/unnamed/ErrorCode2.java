/*
 * Defines one constant for each code from 0 to 8, each pairing its code with a label from
 * CodecNotYetSupported or ObservationBank. fromCode maps integers to them, so codes 0 to 8 always
 * yield the shared instance and can be compared by identity.
 */
package unnamed;

public class ErrorCode2
        extends BaseType {
    public static final ErrorCode2 TYPE_ZERO = new ErrorCode2(0, CodecNotYetSupported.decodeString(""));
    public static final ErrorCode2 TYPE_ONE = new ErrorCode2(1, ObservationBank.decode(""));
    public static final ErrorCode2 TYPE_TWO = new ErrorCode2(2, CodecNotYetSupported.decodeString(""));
    public static final ErrorCode2 TYPE_THREE = new ErrorCode2(3, ObservationBank.decode(""));
    public static final ErrorCode2 TYPE_FOUR = new ErrorCode2(4, CodecNotYetSupported.decodeString(""));
    public static final ErrorCode2 TYPE_FIVE = new ErrorCode2(5, ObservationBank.decode(""));
    public static final ErrorCode2 TYPE_SIX = new ErrorCode2(6, CodecNotYetSupported.decodeString(""));
    public static final ErrorCode2 TYPE_SEVEN = new ErrorCode2(7, ObservationBank.decode(""));
    public static final ErrorCode2 TYPE_EIGHT = new ErrorCode2(8, CodecNotYetSupported.decodeString(""));

    private ErrorCode2(int code, String string) {
        super(code, string);
    }

    public static ErrorCode2 fromCode(int n) {
        if (n == 0) {
            return TYPE_ZERO;
        }
        if (n == 1) {
            return TYPE_ONE;
        }
        if (n == 2) {
            return TYPE_TWO;
        }
        if (n == 3) {
            return TYPE_THREE;
        }
        if (n == 4) {
            return TYPE_FOUR;
        }
        if (n == 5) {
            return TYPE_FIVE;
        }
        if (n == 6) {
            return TYPE_SIX;
        }
        if (n == 7) {
            return TYPE_SEVEN;
        }
        if (n == 8) {
            return TYPE_EIGHT;
        }
        // Codes outside 0 to 8, negatives included, are not cached. Two calls with 9 return two
        // distinct objects carrying the same generic label.
        return new ErrorCode2(n, ObservationBank.decode(""));
    }
}
