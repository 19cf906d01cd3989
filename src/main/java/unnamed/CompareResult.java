/*
 * Four shared results. The private constructor sets at most one of the less, equal and greater
 * flags from the sign, and sets none on a type mismatch, so TYPE_MISMATCH answers false to all
 * three.
 */
package unnamed;

/**
 * The outcome of comparing a looked-up value with a candidate: less, equal, greater, or of another type.
 */
public final class CompareResult {

    /**
     * The sign 0 passed here has no effect, because typeMismatch forces all three flags to false.
     */
    public static final CompareResult TYPE_MISMATCH = new CompareResult(true, 0);
    public static final CompareResult LESS = new CompareResult(false, -1);
    public static final CompareResult EQUAL = new CompareResult(false, 0);
    public static final CompareResult GREATER = new CompareResult(false, +1);

    private final boolean typeMismatch;
    private final boolean less;
    private final boolean equal;
    private final boolean greater;

    private CompareResult(boolean typeMismatch, int sign) {
        this.typeMismatch = typeMismatch;
        this.less = !typeMismatch && sign < 0;
        this.equal = !typeMismatch && sign == 0;
        this.greater = !typeMismatch && sign > 0;
    }

    /**
     * Only the sign counts: -7 gives LESS, 42 gives GREATER, 0 gives EQUAL.
     */
    public static CompareResult fromComparison(int cmp) {
        if (cmp < 0) {
            return LESS;
        }
        return cmp > 0 ? GREATER : EQUAL;
    }

    public static CompareResult of(int cmp) {
        return fromComparison(cmp);
    }

    public boolean isMismatch() {
        return typeMismatch;
    }

    public boolean isLess() {
        return less;
    }

    public boolean isEqual() {
        return equal;
    }

    public boolean isGreater() {
        return greater;
    }
}
