package unnamed;

/**
 * A criteria test with its comparison: subclasses compare the tested value with their own.
 */
public abstract class ValueMatcher2 implements ScalarOperator {

    private final ValueScope scope;

    protected ValueMatcher2(ValueScope scope) {
        this.scope = scope;
    }

    protected final int getOperator() {
        return scope.getCode();
    }

    /** Whether a comparison result passes the comparison. */
    protected final boolean applyOperator(int cmpResult) {
        return scope.evaluate(cmpResult);
    }

    /** Whether an equality test passes the comparison. */
    protected final boolean applyOperator(boolean cmpResult) {
        // Ordering comparisons reject every equality test; see ValueScope.evaluate(boolean).
        return scope.evaluate(cmpResult);
    }

    /** Shows the value compared with. */
    public abstract String describe();

    @Override
    public String toString() {
        // E.g. ">=" with describe() returning "5" gives the class name, then " [>=5]".
        return getClass().getName() + " [" + scope.getRepresentation() + describe() + "]";
    }
}
