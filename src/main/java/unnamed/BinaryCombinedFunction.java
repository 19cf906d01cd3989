package unnamed;

/**
 * Combines two univariate functions with an operator
 */
public final class BinaryCombinedFunction implements UnivariateFunction {
    /**
     *  Operator
     */
    public final BivariateFunction operator;
    /**
     * Left argument
     */
    public final UnivariateFunction left;
    /**
     * Right argument
     */
    public final UnivariateFunction right;

    /**
     * Constructor
     * @param operator
     * @param left
     * @param right 
     */
    public BinaryCombinedFunction(BivariateFunction operator, UnivariateFunction left, UnivariateFunction right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
    }

    /** {@inheritDoc} */
    public double evaluate(double t) {
        return operator.apply(left.evaluate(t), right.evaluate(t));
    }
}
