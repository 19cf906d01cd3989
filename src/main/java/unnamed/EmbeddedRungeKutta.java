package unnamed;

/**
 * Base of the embedded Runge-Kutta field integrators with adaptive step size (the field counterpart of
 * {@link AdaptiveRungeKuttaIntegrator}): the field, the method's name, the stage whose derivatives start the next step,
 * the step bounds and the tolerances; each method adds its order, its error estimate and its step interpolator.
 */
public abstract class EmbeddedRungeKutta<T extends Coordinate<T>> {

    private final MatrixFactory<T> field;

    private final String name;

    /** The stage whose derivatives are the first of the next step ("first same as last"), or -1. */
    private final int fsal;

    private final double minStep;

    private final double maxStep;

    protected final double absoluteTolerance;

    protected final double relativeTolerance;

    protected final double[] absoluteTolerances;

    protected final double[] relativeTolerances;

    protected EmbeddedRungeKutta(final MatrixFactory<T> field, final String name, final int fsal,
                                 final double minStep, final double maxStep,
                                 final double absoluteTolerance, final double relativeTolerance) {
        this.field = field;
        this.name = name;
        this.fsal = fsal;
        this.minStep = Math.abs(minStep);
        this.maxStep = Math.abs(maxStep);
        this.absoluteTolerance = absoluteTolerance;
        this.relativeTolerance = relativeTolerance;
        this.absoluteTolerances = null;
        this.relativeTolerances = null;
    }

    protected EmbeddedRungeKutta(final MatrixFactory<T> field, final String name, final int fsal,
                                 final double minStep, final double maxStep,
                                 final double[] absoluteTolerances, final double[] relativeTolerances) {
        this.field = field;
        this.name = name;
        this.fsal = fsal;
        this.minStep = Math.abs(minStep);
        this.maxStep = Math.abs(maxStep);
        this.absoluteTolerance = 0;
        this.relativeTolerance = 0;
        this.absoluteTolerances = absoluteTolerances.clone();
        this.relativeTolerances = relativeTolerances.clone();
    }

    public MatrixFactory<T> getField() {
        return field;
    }

    /** The fraction p / q as a field element. */
    protected T fraction(final int p, final int q) {
        return getField().zero().add(p).divide(q);
    }

    /** The order of the method. */
    public abstract int getOrder();

    /** The error of the step of size h from y0 to y1, scaled by the tolerances: below 1 the step is accepted. */
    public abstract T estimateError(T[][] yDotK, T[] y0, T[] y1, T h);

    /** The interpolator of the method for one step. */
    public abstract Integrator2<T> createInterpolator(boolean forward, T[][] yDotK,
                                                      CoefficientTable<T> globalPreviousState,
                                                      CoefficientTable<T> globalCurrentState,
                                                      Options4<T> mapper);
}
