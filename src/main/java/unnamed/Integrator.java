package unnamed;

/**
 * Interface for univariate real integration algorithms.
 *
 */
public interface Integrator<FUNC extends UnivariateFunction> extends BaseUnivariateSolver<FUNC> {

    /**
     * @param n Maximum number of iterations.
     * @param f Function to integrate.
     * @param min Lower bound for the interval.
     * @param max Upper bound for the interval.
     * @param relativeAccuracy Relative accuracy of the result.
     * @param mode Integration mode.
     *
     * @return the value of the integral.
     */
    double integrate(int n, FUNC f, double min, double max, double relativeAccuracy, Mode2 mode);

    double integrateSegment(int n, FUNC f, double lower, double upper, Mode2 mode);
}
