package unnamed;

/**
 * Factory for computing a natural spline interpolator on a set of data points
 * The data points must be sorted with increasing x values (smallest first, and
 * largest last)
 * 
 * @see PiecewisePolynomial
 */
public class NaturalSplineFactory implements Function5 {

	/**
	 * Computes a natural spline interpolator from the specified points and the then
	 * returns it
	 * 
	 * @param x
	 *            domain values (must be sorted in increasing order)
	 * @param y
	 *            range values
	 * @return spline function based on the data points
	 * @throws DimensionMismatchException
	 *             if <code>x</code> and <code>y</code> are not the same size
	 * @throws InvalidRangeException
	 *             if <code>x</code> has less than 3 points.
	 */
	public PiecewisePolynomial interpolate (final double[] x, final double[] y)
	                throws DimensionMismatchException, InvalidRangeException, IllegalArgumentError {
		if (x.length != y.length) throw new DimensionMismatchException(x.length, y.length);
		if (x.length < 3) throw new InvalidRangeException(ErrorMessages.id, x.length, 3, true);
		final int n = x.length - 1;

		Labels22.checkOrder(x);

		final double[] h = new double[n];
		for (int i = 0; i < n; i++) {
			h[i] = x[i + 1] - x[i];
		}
		final double[] mu = new double[n];
		final double[] z = new double[n + 1];
		mu[0] = 0d;
		z[0] = 0d;
		double g = 0d;
		for (int i = 1; i < n; i++) {
			g = 2d * (x[i + 1] - x[i - 1]) - h[i - 1] * mu[i - 1];
			mu[i] = h[i] / g;
			z[i] = (3d * (y[i + 1] * h[i - 1] - y[i] * (x[i + 1] - x[i - 1]) + y[i - 1] * h[i]) / (h[i - 1] * h[i]) - h[i - 1] * z[i - 1]) / g;
		}
		final double[] b = new double[n];
		final double[] c = new double[n + 1];
		final double[] d = new double[n];
		z[n] = 0d;
		c[n] = 0d;
		for (int j = n - 1; j >= 0; j--) {
			c[j] = z[j] - mu[j] * c[j + 1];
			b[j] = (y[j + 1] - y[j]) / h[j] - h[j] * (c[j + 1] + 2d * c[j]) / 3d;
			d[j] = (c[j + 1] - c[j]) / (3d * h[j]);
		}
		final Polynomial[] polynomials = new Polynomial[n];
		final double[] coefficients = new double[4];
		for (int i = 0; i < n; i++) {
			coefficients[0] = y[i];
			coefficients[1] = b[i];
			coefficients[2] = c[i];
			coefficients[3] = d[i];
			polynomials[i] = new Polynomial(coefficients);
		}
		return new PiecewisePolynomial(x, polynomials);
	}
}
