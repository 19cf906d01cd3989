package unnamed;

/**
 * The two parts of a sub-hyperplane split by a hyperplane: the part on the plus side and the part on the minus side
 * (either may be null).
 *
 * @param <S> the space
 */
public class SplitResult<S extends Numeric> {

    private final Operation<S> plus;

    private final Operation<S> minus;

    public SplitResult(Operation<S> plus, Operation<S> minus) {
        this.plus = plus;
        this.minus = minus;
    }

    public Operation<S> getPlus() {
        return plus;
    }

    public Operation<S> getMinus() {
        return minus;
    }

    /** @return the side of the splitting hyperplane the sub-hyperplane lies on */
    public Side getSide() {
        // A terminal part counts as absent. BOTH needs both parts present and non-terminal, and ON
        // means neither is.
        if (plus != null && !plus.isTerminal()) {
            return (minus != null && !minus.isTerminal()) ? Side.BOTH : Side.PLUS;
        }
        return (minus != null && !minus.isTerminal()) ? Side.MINUS : Side.ON;
    }
}
