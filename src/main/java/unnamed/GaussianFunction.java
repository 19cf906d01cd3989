package unnamed;

import java.util.Arrays;

/**
 * Implements the Gaussian function.
 */
public class GaussianFunction implements DensityFunction, Filter {

    //**** Usual Gaussian ****
    /**
     * The mean.
     */
    private final double mean;
    /**
     * The inverse of standard deviation.
     */
    private final double invSigma;
    /**
     * The amplitude.
     */
    private final double amplitude;
    /**
     * The multiplicative factor introduced in the exponential.
     */
    private final double halfInvVarianceScaled;

    /**
     * Constructs a normalized Gaussian fucntion with the given mean and standard
     * deviation.
     *
     * @param mean  the mean $\mu$
     * @param sigma the standard deviation $\sigma$
     */
    public GaussianFunction(double mean, double sigma) throws InvalidDimensionException {
        this(1 / (sigma * MathUtil.sqrt(6.283185307179586)), mean, sigma);
    }

    /**
     * Constructs a Gaussian fucntion with the given amplitude, mean and standard
     * deviation.
     *
     * @param amplitude the amplitude of the Gaussian
     * @param mean      the mean $\mu$
     * @param sigma     the standard deviation $\sigma$
     */
    public GaussianFunction(double amplitude, double mean, double sigma)
            throws InvalidDimensionException {
        if (sigma <= 0) {
            throw new InvalidDimensionException(sigma);
        }
        this.amplitude = amplitude;
        this.mean = mean;
        this.invSigma = 1 / sigma;
        this.halfInvVarianceScaled = 0.5 * invSigma * invSigma;
    }

    /**
     * Constructs a normalized Gaussian fucntion with
     * $\mu = 0$ and $\sigma = 1$.
     */
    public GaussianFunction() {
        this(0.0, 1.0);
    }

    public double evaluate(double x) {
        return scaledExp(x - mean, amplitude, halfInvVarianceScaled);
    }

    /**
     * Computes `amplitude * exp(-x^2 * factor)`.
     */
    private static double scaledExp(double x, double amplitude, double factor) {
        return amplitude * MathUtil.exp(-x * x * factor);
    }

    /**
     * <p>Returns the value of the {@link GaussianFunction Gaussian function}
     * at `x` where this function's parameters are supplied as arguments.</p>
     *
     * @param x         the value of the function argument
     * @param amplitude the amplitude of the Gaussian
     * @param factor    the scale factor
     * @return the Gaussian function
     */
    public static double gaussianAt(double x, double amplitude, double factor) {
        return scaledExp(x, amplitude, factor);
    }

    /**
     * Applies this function to the given argument.
     */
    public DerivativeValue transform(DerivativeValue x)
            throws DimensionMismatchException {

        double val = invSigma * (x.getValue() - mean);  // x_1
        double[] derivative = new double[x.getOrder() + 1];

        double[] psi = new double[derivative.length];
        psi[0] = 1;   //psi(n,x)
        double val2 = val * val;  // x^2
        double coeff = amplitude * MathUtil.exp(-0.5 * val2);   //e^(-(x^2)/2)

        if (coeff <= Constants3.SAFE_MIN) {
            Arrays.fill(derivative, 0);
            return x.withDerivatives(derivative);
        }

        derivative[0] = coeff;

        for (int i = 1; i < derivative.length; i++) {

            // phi(i,x) =  -psi(i-1,x)*x-(i-1)*psi(i-2,x)
            double res = 0.0;
            psi[i] = -psi[i - 1];   //-psi(i-1,x)

            for (int j = i; j >= 0; j -= 2) {
                res = res * val2 + psi[j];

                //-psi(i-1,x)*x-(i-1)*psi(i-2,x)
                if (j > 2) {
                    psi[j - 2] = (j - 1) * psi[j - 1] - psi[j - 3];
                } else if (j == 2) {
                    psi[0] = psi[1];
                }
            }

            if ((i & 1) == 1) {
                res *= val;
            }

            coeff *= invSigma;
            derivative[i] = coeff * res;
        }
        return x.withDerivatives(derivative);
    }

    /**
     * Returns a {@link UnivariateFunction} that is equivalent to this function.
     *
     * @return an equivalent {@link UnivariateFunction}
     */
    @Deprecated
    public UnivariateFunction asFunction() {
        return Adapters.adapt((DensityFunction) this).asFunction();
    }
}
