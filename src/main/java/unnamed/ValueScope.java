/*
 * Parses the comparison at the start of a criteria text into one of seven shared instances, then
 * applies it to comparison results. A caller skips getPrefixLength characters to reach the operand
 * and compares it. evaluate(int) takes a compareTo-style sign and evaluate(boolean) takes an
 * equality outcome, each judged by the parsed code.
 */
package unnamed;

/**
 * The comparison that leads a criteria text ({@code =}, {@code <>}, {@code <=}, {@code <}, {@code >=},
 * {@code >}, or none), with the number of characters it takes.
 */
public final class ValueScope {

    public static final int NONE = 0;
    public static final int EQ = 1;
    public static final int NE = 2;
    public static final int LE = 3;
    public static final int LT = 4;
    public static final int GT = 5;
    public static final int GE = 6;

    /** No comparison given: matches equal values. */
    public static final ValueScope DEFAULT = new ValueScope("", NONE);

    private static final ValueScope OP_EQ = new ValueScope("=", EQ);
    private static final ValueScope OP_NE = new ValueScope("<>", NE);
    private static final ValueScope OP_LE = new ValueScope("<=", LE);
    private static final ValueScope OP_LT = new ValueScope("<", LT);
    private static final ValueScope OP_GT = new ValueScope(">", GT);
    private static final ValueScope OP_GE = new ValueScope(">=", GE);

    private final String representation;
    private final int code;

    private ValueScope(String representation, int code) {
        this.representation = representation;
        this.code = code;
    }

    /** Reads the comparison at the start of a criteria text. */
    public static ValueScope parse(String value) {
        // Only the first two characters are examined; everything after the prefix is left to the
        // caller.
        int len = value.length();
        if (len < 1) {
            return DEFAULT;
        }
        char firstChar = value.charAt(0);
        switch (firstChar) {
            case '=':
                return OP_EQ;
            case '>':
                // For example, ">=5" gives OP_GE with prefix length 2, and ">5" gives OP_GT with
                // length 1.
                if (len > 1 && value.charAt(1) == '=') {
                    return OP_GE;
                }
                return OP_GT;
            case '<':
                // The length check keeps charAt(1) in range. "<>x" gives OP_NE, "<=3" gives OP_LE,
                // and a lone "<" or "<3" gives OP_LT.
                if (len > 1) {
                    switch (value.charAt(1)) {
                        case '=':
                            return OP_LE;
                        case '>':
                            return OP_NE;
                    }
                }
                return OP_LT;
        }
        // Any other first character, such as a digit, means there is no prefix. DEFAULT has length
        // 0, so the whole text is the operand.
        return DEFAULT;
    }

    /**
     * This is 0 for DEFAULT and 1 or 2 otherwise; the operand starts at this index.
     */
    public int getPrefixLength() {
        return representation.length();
    }

    public int getCode() {
        return code;
    }

    /** Whether a comparison result (negative, zero, positive) passes this comparison. */
    public boolean evaluate(int cmpResult) {
        switch (code) {
            case NONE:
            case EQ:
                return cmpResult == 0;
            case NE:
                return cmpResult != 0;
            case LT:
                return cmpResult < 0;
            case LE:
                return cmpResult <= 0;
            case GT:
                return cmpResult > 0;
            case GE:
                return cmpResult >= 0;
        }
        throw new RuntimeException("Cannot call boolean evaluate on non-equality operator '" + representation + "'");
    }

    /** Whether an equality test passes this comparison; ordering comparisons never pass. */
    public boolean evaluate(boolean cmpResult) {
        switch (code) {
            case NONE:
            case EQ:
                return cmpResult;
            case NE:
                return !cmpResult;
        }
        return false;
    }

    public String getRepresentation() {
        return representation;
    }
}
