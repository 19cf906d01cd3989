package unnamed;

/**
 * Draws random vectors.
 */
public interface SampleSource {

    /**
     * Each call draws one vector; the interface fixes neither its length nor whether the array is
     * reused.
     */
    double[] next();
}
