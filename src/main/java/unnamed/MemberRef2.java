package unnamed;

/**
 * A formatting rule's record: either a comparison of the cell value with one or two formulas, or one formula that
 * must be true.
 */
public class MemberRef2 {

    /** The rule compares the cell's value. */
    public static final byte CELL_VALUE = 1;

    /** The rule is a formula. */
    public static final byte FORMULA = 2;

    /**
     * Only the two factories set this, to CELL_VALUE or FORMULA.
     */
    private final byte type;

    private final byte comparison;

    private final String formula1;

    private final String formula2;

    private MemberRef2(byte type, byte comparison, String formula1, String formula2) {
        this.type = type;
        this.comparison = comparison;
        this.formula1 = formula1;
        this.formula2 = formula2;
    }

    /** A rule comparing the cell value, with the comparison's code and its formulas (the second may be null). */
    public static MemberRef2 create(ClassContext context, byte comparison, String formula1, String formula2) {
        // The context is not used, and the type is always CELL_VALUE.
        return new MemberRef2(CELL_VALUE, comparison, formula1, formula2);
    }

    /** A rule given by one formula. */
    public static MemberRef2 create(ClassContext context, String formula) {
        // A formula rule has comparison 0 and no second formula.
        return new MemberRef2(FORMULA, (byte) 0, formula, null);
    }
}
