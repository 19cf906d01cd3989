/*
 * Implements the six comparison operators as anonymous subclasses that differ only in how test
 * reads the sign from compare. evaluate reduces each operand to a single value for the cell at row
 * and column, then compare orders the two. NumberResult values compare numerically, NumericValue2
 * values by case-insensitive string, and BooleanValue3 with false before true. Across kinds the
 * order is NumberResult < NumericValue2 < BooleanValue3, and compareBlank handles blanks.
 */
package unnamed;

/**
 * The comparison operators of formulas (=, <>, <, <=, >, >=). Values of different kinds order as
 * numbers &lt; text &lt; booleans; text compares without regard to case; an empty operand counts as
 * zero, empty text or false, whichever the other operand is.
 */
public abstract class RelationalOps extends BinaryOperator2 {

    public static final CoordinateSelector EQUAL = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp == 0;
        }
    };

    public static final CoordinateSelector NOT_EQUAL = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp != 0;
        }
    };

    public static final CoordinateSelector LESS = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp < 0;
        }
    };

    public static final CoordinateSelector LESS_OR_EQUAL = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp <= 0;
        }
    };

    public static final CoordinateSelector GREATER = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp > 0;
        }
    };

    public static final CoordinateSelector GREATER_OR_EQUAL = new RelationalOps() {
        protected boolean test(int cmp) {
            return cmp >= 0;
        }
    };

    /** Whether the sign of the comparison of the left operand with the right one makes the result true. */
    protected abstract boolean test(int cmp);

    public Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1) {
        Pixel va;
        Pixel vb;
        try {
            va = Arithmetic.getSingleValue(arg0, row, column);
            vb = Arithmetic.getSingleValue(arg1, row, column);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return BooleanValue3.valueOf(test(compare(va, vb)));
    }

    static int compare(Pixel va, Pixel vb) {
        if (va == BlankValue.INSTANCE) {
            return compareBlank(vb);
        }
        if (vb == BlankValue.INSTANCE) {
            // A blank on the right is handled by swapping sides and negating, e.g. 5 against blank
            // gives -compareBlank(5) = 1.
            return -compareBlank(va);
        }
        if (va instanceof BooleanValue3) {
            if (vb instanceof BooleanValue3) {
                boolean a = ((BooleanValue3) va).booleanValue();
                // Equal flags give 0; otherwise true is the greater.
                return a == ((BooleanValue3) vb).booleanValue() ? 0 : a ? 1 : -1;
            }
            return 1;
        }
        if (vb instanceof BooleanValue3) {
            return -1;
        }
        if (va instanceof NumericValue2) {
            if (vb instanceof NumericValue2) {
                // Signum turns compareToIgnoreCase's distance into -1, 0 or 1, e.g. "abc" against
                // "ABD" gives -1.
                return Integer.signum(((NumericValue2) va).getStringValue()
                        .compareToIgnoreCase(((NumericValue2) vb).getStringValue()));
            }
            return 1;
        }
        if (vb instanceof NumericValue2) {
            return -1;
        }
        if (va instanceof NumberResult && vb instanceof NumberResult) {
            return compareNumbers(((NumberResult) va).getValue(), ((NumberResult) vb).getValue());
        }
        // Any other pairing of kinds throws, naming both classes.
        throw new IllegalArgumentException(va.getClass().getName() + vb.getClass().getName());
    }

    /** Compares an empty operand with the value given. */
    private static int compareBlank(Pixel v) {
        if (v == BlankValue.INSTANCE) {
            return 0;
        }
        if (v instanceof BooleanValue3) {
            // Blank counts as false here: equal to false, below true.
            return ((BooleanValue3) v).booleanValue() ? -1 : 0;
        }
        if (v instanceof NumberResult) {
            // Blank counts as zero, e.g. blank < 3 is true through compareNumbers(0, 3) = -1.
            return compareNumbers(0.0, ((NumberResult) v).getValue());
        }
        if (v instanceof NumericValue2) {
            // Blank counts as empty text: equal to "", below any other text.
            return ((NumericValue2) v).getStringValue().length() < 1 ? 0 : -1;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    private static int compareNumbers(double a, double b) {
        // A NaN on either side gives 0, so it compares as equal.
        return a < b ? -1 : a > b ? 1 : 0;
    }
}
