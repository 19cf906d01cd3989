package unnamed;

/**
 * A real function of one variable that hands out its derivative as a function.
 */
public interface Filter extends UnivariateFunction {

    /**
     * The derivative as a function in its own right.
     */
    UnivariateFunction asFunction();
}
