package unnamed;

/**
 * This interface describes a matrix-like source of values.
 *
 */
public interface Matrix2 {

    void setSeed (long scaleMultiplier);

    double[][] getBlock (int order) throws InvalidDimensionException;

    double norm (double[] tries);

    int size ();

    double[] toArray ();
}
