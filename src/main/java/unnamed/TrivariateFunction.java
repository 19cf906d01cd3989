package unnamed;

/**
 * A real function of three real variables.
 */
public interface TrivariateFunction {

    /**
     * The value of the function at the point (x, y, z).
     */
    double interpolate(double x, double y, double z);
}
