/*
 * Wraps a function so that each argument first goes through MatrixValidator.reduce, with the
 * smoother's bandwidth and the fixed scale, before the inner function is evaluated.
 */
package unnamed;

public class ScaledFunction implements UnivariateFunction {
    public final UnivariateFunction inner;
    public final WindowedSmoother transform;
    public final double scale;

    public ScaledFunction(WindowedSmoother transform, UnivariateFunction inner, double scale) {
        this.transform = transform;
        this.inner = inner;
        this.scale = scale;
    }

    public double evaluate(double d) throws LocalizedArgumentException {
        // Exceptions from reduce or from the inner function reach the caller unchanged.
        return this.inner.evaluate(MatrixValidator.reduce(d,
                WindowedSmoother.getBandwidth(this.transform),
                this.scale));
    }
}
