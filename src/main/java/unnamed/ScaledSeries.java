/*
 * Wraps a Series built from f0, count and q = 4·df/f0, and scales it by f0 / series.value(0), so
 * evaluate(0) returns f0. Since f0 must be positive and df negative, q is always negative: f0 = 2
 * and df = −0.5 give q = −1.
 */
package unnamed;

public class ScaledSeries
{
    private final double scale;
    private final Series series;

    public ScaledSeries(double f0, double df, long count) {
        if (f0 <= 0) {
            throw new OutOfRangeException(f0);
        }
        if (df >= 0) {
            throw new MaxCountException(df, 0, false);
        }
        if (count <= 1) {
            throw new OutOfRangeException(count);
        }
        double f0L = (double)f0;
        double countL = (double)count;
        double q = 4*df/f0;
        double a0 = 1.0;
        double a1 = 0.0;
        double p1 = 1.0;
        series = new Series(f0L, countL, q, a0, a1, p1);
        double pi = series.value(0.0);
        scale = f0L/pi;
    }

    /**
     * Evaluation of the scaled series.
     *
     * @param n argument.
     * @return the value of the series at {@code n}.
     */
    public double evaluate(long n)
    {
        return scale * series.value(n);
    }
}
