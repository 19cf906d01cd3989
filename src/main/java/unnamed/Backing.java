package unnamed;

/**
 * A vector function of several real variables.
 */
public interface Backing {

    /**
     * Takes the coordinates of a point and returns the function's components there.
     */
    double[] value(double[] point);
}
