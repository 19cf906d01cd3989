package unnamed;

import java.io.Serializable;

/**
 * A measure of the error between two arrays of values of the same length.
 */
public interface ErrorMeasure extends Serializable {

    /**
     * Implementations throw DimensionMismatchException when the two arrays' lengths differ.
     */
    double totalCumulativeError(double[] a, double[] b) throws DimensionMismatchException;
}
