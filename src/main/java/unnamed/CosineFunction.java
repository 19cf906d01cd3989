package unnamed;

/**
 * Cosine function <i>f</i>(<i>x</i>) = <i>a</i> cos(<i>f</i> <i>x</i> + <i>p</i>)
 * with amplitude <i>a</i>, frequency <i>f</i> and phase <i>p</i>.
 */
public class CosineFunction implements DensityFunction, Filter {
  /** The amplitude of the function */
  private final double amplitude;

  /** The phase offset of the function */
  private final double phase;

  /** The frequency of the function */
  private final double frequency;

  /**
   * Computes the value and the derivatives of the function at the given point
   *
   * @param length The point, together with the requested derivative order
   */
  public DerivativeValue transform(final DerivativeValue length) throws DimensionMismatchException {
    final double value = length.getValue();
    final double[] value2 = new double[length.getOrder() + 1];
    final double A = frequency * value + phase;
    value2[0] = amplitude * MathUtil.cos(A);
    if (value2.length > 1) {
      value2[1] = -amplitude * frequency * MathUtil.sin(A);
      final double v0 = -frequency * frequency;
      for (int i = 2; i < value2.length; i++) {
        value2[i] = v0 * value2[i - 2];
      }
    }
    return length.compose(value2);
  }

  /**
   * Compute <i>f</i>(<i>x</i>) = <i><b>a</b></i> cos(<i>x</i>)
   *
   * @param n Point at which the function value is computed.
   * @param amplitude Amplitude of the cosine function.
   * @return the value of the function.
   */
  private static double scaledCos(final double n, final double amplitude) {
    return amplitude * MathUtil.cos(n);
  }

  /**
   * Compute <i>f</i>(<i>x</i>) = <i>a</i> cos(<i>x</i>)
   *
   * @param n Point at which the function must be evaluated.
   * @param scale Amplitude of the cosine function.
   * @return the value of the function.
   */
  public static double scaledCosine(final double n, final double scale) {
    return scaledCos(n, scale);
  }


  /**
   * Returns the derivative of this function
   *
   * @return The derivative of the cosine function.
   */
  @Deprecated
  public UnivariateFunction asFunction() {
    return Adapters.adapt((DensityFunction) this).asFunction();
  }

  /**
   * Method used to calculate the value of the cosine function evaluated at the value given by
   * <code>x</code>
   */
  public double evaluate(final double x) {
    return scaledCos((frequency * x + phase), amplitude);
  }

  /**
   * Creates a cosine function
   *
   * @param amplitude Amplitude of the function
   * @param frequency Frequency of the function
   * @param phase Phase offset of the function
   */
  public CosineFunction(final double amplitude, final double frequency, final double phase) {
    this.amplitude = amplitude;
    this.frequency = frequency;
    this.phase = phase;
  }

}
