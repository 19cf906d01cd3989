package unnamed;

/**
 * Computes a scalar value from a pair of vectors of the same length.
 */
public interface VectorPairFunction {

  /**
   * Throws DimensionMismatchException when the two lengths differ.
   */
  double dotProduct(double[] first, double[] second) throws DimensionMismatchException;
}
