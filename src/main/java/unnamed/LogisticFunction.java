/*
 * Scaled logistic curve f(x) = lower + (upper - lower) / (1 + e^-x). It can be used as a plain
 * function through evaluate and the static logistic, or applied to a DerivativeValue through
 * transform, which fills in the value and its derivatives up to the series order.
 */
package unnamed;

import java.util.Arrays;

public class LogisticFunction
    implements DensityFunction, Filter
{

    private final double lower;

    private final double upper;

    @Deprecated
    public UnivariateFunction asFunction()
    {
        return Adapters.adapt((DensityFunction) this).asFunction();
    }

    public LogisticFunction()
    {
        // The default bounds give the standard sigmoid, so evaluate(0) returns 0.5.
        this(0, 1);
    }

    public DerivativeValue transform(
            DerivativeValue series)
            throws DimensionException
    {
        double coefficients[] = new double[series.getOrder() + 1];
        double expX = MathFunctions.exp(-series.getValue());
        // For very negative input, such as x = -1000, e^-x overflows to infinity; the value is
        // then lower and every derivative is zero.
        if (Double.isInfinite(expX))
        {
            coefficients[0] = lower;
            Arrays.fill(coefficients, 1, coefficients.length, 0);
        }
        else
        {
            double expXDiff[] = new double[coefficients.length];
            double d0 = 1. / (1 + expX);
            double d1 = upper - lower;
            // Entry i is (upper - lower) / (1 + e)^(i+1) times a polynomial in e = e^-x. The
            // polynomial is evaluated by Horner's rule in d2, while expXDiff is rewritten in place
            // into the next polynomial's coefficients. Tracing gives (upper - lower) e / (1 + e)^2
            // for i = 1 and (upper - lower) e (e - 1) / (1 + e)^3 for i = 2.
            for (int i = 0; i < coefficients.length; i++)
            {
                double d2 = 0;
                expXDiff[i] = 1;
                for (int k = i; k >= 0; k--)
                {
                    d2 = expX * d2 + expXDiff[k];
                    if (k > 1)
                    {
                        expXDiff[k - 1] = (i - k + 2) * expXDiff[k - 2] - (k - 1) * expXDiff[k - 1];
                    }
                    else
                    {
                        expXDiff[0] = 0;
                    }
                }
                d1 *= d0;
                coefficients[i] = d1 * d2;
            }
            // Only the zeroth entry carries the lower offset, because the derivatives do not
            // depend on it.
            coefficients[0] += lower;
        }
        return series.withCoefficients(coefficients);
    }

    public LogisticFunction(
            double inf,
            double sup)
    {
        lower = inf;
        upper = sup;
    }

    public static double logistic(
            double value,
            double lower,
            double upper)
    {
        return boundedLogistic(value, lower, upper);
    }

    public double evaluate(double x)
    {
        return boundedLogistic(x, lower, upper);
    }

    private static double boundedLogistic(
            double value,
            double lower,
            double upper)
    {
        return lower + (upper - lower) / (1 + MathFunctions.exp(-value));
    }
}
