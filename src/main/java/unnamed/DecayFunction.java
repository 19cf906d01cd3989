/*
 * A six-parameter curve, evaluated through GeneralizedLogistic at y[1] - t with 1 / y[5] as its
 * last argument. jacobian returns the partial derivatives with respect to the six entries of y, in
 * the same order. Both methods validate the parameters first.
 */
package unnamed;

public class DecayFunction implements Differentiable {

  public double[] jacobian(double t, double... y) throws NullMatrixException, DimensionMismatchException,
      InvalidDimensionException {
    checkParameters(y);
    final double alpha = y[2];
    final double beta = y[3];

    final double exponent = y[1] - t;
    // The check ensures y[5] is positive, so this division and later uses of invGamma are defined.
    final double invGamma = 1.0 / y[5];
    final double expValue = MathUtil.exp(alpha * exponent);
    final double v = beta * expValue;
    final double u = v + 1;
    final double w = (y[0] - y[4]) * invGamma
        / MathUtil.pow(u, invGamma);
    final double clv = -w / u;

    // Entries 0 and 4 evaluate the same curve, with the y[0] and y[4] slots replaced by 1 and 0,
    // and by 0 and 1, respectively.
    final double dk = GeneralizedLogistic.evaluate(exponent, 1, alpha, beta, 0, invGamma);
    final double dcb = clv * alpha * v;
    final double dcc = clv * exponent * v;
    final double dcd = clv * expValue;
    final double dce = GeneralizedLogistic.evaluate(exponent, 0, alpha, beta, 1, invGamma);
    final double dcf = w * MathUtil.log(u) * invGamma;

    return new double[]{dk, dcb, dcc, dcd, dce, dcf};

  }

  public double evaluate(double t, double... y) throws NullMatrixException, DimensionMismatchException,
      InvalidDimensionException {
    checkParameters(y);
    return GeneralizedLogistic.evaluate(y[1] - t, y[0], y[2], y[3], y[4], 1.0 / y[5]);
  }

  private void checkParameters(double[] y) throws NullMatrixException, DimensionMismatchException,
      InvalidDimensionException {
    if (y == null) {
      throw new NullMatrixException();
    }
    if (y.length != 6) {
      throw new DimensionMismatchException(y.length, 6);
    }
    // Zero or negative y[5] is rejected; the value would be used as a divisor.
    if (y[5] <= 0) {
      throw new InvalidDimensionException(Double.valueOf(y[5]));
    }
  }
}
