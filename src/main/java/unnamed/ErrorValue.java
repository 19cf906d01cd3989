package unnamed;

/**
 * An error value taken by a formula, identified by its spreadsheet error code.
 * The aliases name the same few errors as their users call them.
 */
public final class ErrorValue implements Pixel {

    private static final int CODE_NULL = 0x00;
    private static final int CODE_DIV_0 = 0x07;
    private static final int CODE_VALUE = 0x0F;
    private static final int CODE_REF = 0x17;
    private static final int CODE_NAME = 0x1D;
    private static final int CODE_NUM = 0x24;
    private static final int CODE_NA = 0x2A;
    /**
     * Negative, so no case of valueOf accepts it and that method throws for it.
     */
    private static final int CODE_CIRCULAR_REF = -60;

    public static final ErrorValue NULL_INTERSECTION = new ErrorValue(CODE_NULL);
    public static final ErrorValue DIV_ZERO = new ErrorValue(CODE_DIV_0);
    public static final ErrorValue VALUE_INVALID = new ErrorValue(CODE_VALUE);
    public static final ErrorValue REF_INVALID = new ErrorValue(CODE_REF);
    public static final ErrorValue NAME_INVALID = new ErrorValue(CODE_NAME);
    public static final ErrorValue NUM_ERROR = new ErrorValue(CODE_NUM);
    public static final ErrorValue NA = new ErrorValue(CODE_NA);
    /** A formula that refers to itself: only the cell that starts the cycle takes it. */
    public static final ErrorValue ROOT_ONLY = new ErrorValue(CODE_CIRCULAR_REF);

    /** No common cells in an intersection. */
    public static final ErrorValue EMPTY = NULL_INTERSECTION;
    /** No values to work on. */
    public static final ErrorValue NO_DATA = DIV_ZERO;
    /**
     * Every alias is the same instance as its target, so == holds across the names.
     */
    public static final ErrorValue INVALID = VALUE_INVALID;
    public static final ErrorValue INVALID_INPUT = VALUE_INVALID;
    public static final ErrorValue INVALID_VALUE = VALUE_INVALID;
    public static final ErrorValue INVALID_ARGUMENT = VALUE_INVALID;
    public static final ErrorValue ARGUMENT_ERROR = VALUE_INVALID;
    public static final ErrorValue INSTANCE = VALUE_INVALID;
    public static final ErrorValue ACCESS_DENIED = REF_INVALID;
    public static final ErrorValue EVAL_FAILED = REF_INVALID;
    public static final ErrorValue NOT_FOUND = NUM_ERROR;
    public static final ErrorValue DOMAIN_ERROR = NUM_ERROR;
    public static final ErrorValue OUT_OF_RANGE = NUM_ERROR;
    public static final ErrorValue NOT_FINITE = NUM_ERROR;
    public static final ErrorValue message = NUM_ERROR;
    public static final ErrorValue NOT_AVAILABLE = NA;
    public static final ErrorValue INVALID_SIZE = NA;
    public static final ErrorValue ERROR = NA;

    private final int errorCode;

    /**
     * Private, so the only instances are the constants, which makes comparison by identity valid.
     */
    private ErrorValue(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Returns the value for the given error code. */
    public static ErrorValue valueOf(int errorCode) {
        // Returns the shared instances, never new ones.
        switch (errorCode) {
            case CODE_NULL: return NULL_INTERSECTION;
            case CODE_DIV_0: return DIV_ZERO;
            case CODE_VALUE: return VALUE_INVALID;
            case CODE_REF: return REF_INVALID;
            case CODE_NAME: return NAME_INVALID;
            case CODE_NUM: return NUM_ERROR;
            case CODE_NA: return NA;
        }
        // Any other code fails here, including CODE_CIRCULAR_REF, so ROOT_ONLY can't be obtained
        // by its code.
        throw new RuntimeException("Unexpected error code (" + errorCode + ")");
    }

    /**
     * Returns a text naming the error of the given code.
     * (The program's own error texts are hidden; this names the error by its constant.)
     */
    public static String getText(int errorCode) {
        switch (errorCode) {
            case CODE_NULL: return "#NULL_INTERSECTION";
            case CODE_DIV_0: return "#DIV_ZERO";
            case CODE_VALUE: return "#VALUE_INVALID";
            case CODE_REF: return "#REF_INVALID";
            case CODE_NAME: return "#NAME_INVALID";
            case CODE_NUM: return "#NUM_ERROR";
            case CODE_NA: return "#NA";
        }
        // Unknown codes get a marked text instead of an exception, e.g. -60 gives
        // "~non-std-err(-60)~".
        return "~non-std-err(" + errorCode + ")~";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    public int getValue() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Example: DIV_ZERO prints as "unnamed.ErrorValue[#DIV_ZERO]".
        return getClass().getName() + "[" + getText(errorCode) + "]";
    }
}
