package unnamed;

/**
 * total cumulative error.
 *
 */
public class CumulativeErrorSum implements ErrorMeasure {

    private static final long serialVersionUID = -5406732779747414922L;

    /**
     * Compute difference between input arrays using this measure. If there is a
     * dimension mismatch, then a {@link DimensionMismatchException} will be
     * thrown.
     *
     * @param a Input array #1.
     * @param b Input array #2.
     */
    public double totalCumulativeError(final double[] a, final double[] b)
            throws DimensionMismatchException {
        Labels22.checkDimensions(a, b);
        double cumulativeError = 0;
        double totalError = 0;
        double error;

        for (int j = 0; j < a.length; j++){
            error = a[j] + cumulativeError - b[j];  //current error
            totalError += MathUtil.abs(error); //adding the absolute error to the total
            cumulativeError = error; //carrying the current error forward
        }

        return totalError;
    }

}
