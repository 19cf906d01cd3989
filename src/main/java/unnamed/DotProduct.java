package unnamed;

/**
 * Computes a scalar value from a pair of vectors.
 */
public class DotProduct implements VectorPairFunction {

  private static final long SERIAL_ID = 1717556319784040040L;

  public double dotProduct(double[] first, double[] second)
      throws DimensionMismatchException {
    return Labels22.dotProduct(first, second);
  }
}
