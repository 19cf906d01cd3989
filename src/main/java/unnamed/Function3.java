package unnamed;

/**
 * Base of the built-in real functions of one variable; each computes its value in {@link #evaluate}.
 */
public abstract class Function3 implements UnivariateFunction {

    /**
     * Each subclass returns the function's value at x.
     */
    public abstract double evaluate(double x);
}
