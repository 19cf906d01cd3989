package unnamed;

/**
 * Base of the fixed-step field Runge-Kutta integrators: the field, the method's name and its step, and the
 * interpolator each method makes for a step.
 */
public abstract class Base<T extends Coordinate<T>> {

    private final MatrixFactory<T> field;

    private final String name;

    private final T step;

    /**
     * The step is kept as given; each subclass uses it for its own interpolators.
     */
    protected Base(final MatrixFactory<T> field, final String name, final T step) {
        this.field = field;
        this.name = name;
        this.step = step;
    }

    public MatrixFactory<T> getField() {
        return field;
    }

    /** The fraction p / q as a field element. */
    protected T fraction(final int p, final int q) {
        // Starts from the field's zero and adds p before dividing, so the arithmetic stays in T.
        // For example, fraction(1, 6) is 0 + 1, then divided by 6.
        return getField().zero().add(p).divide(q);
    }

    /** The interpolator of the method for one step. */
    public abstract Integrator2<T> createInterpolator(boolean forward, T[][] yDotK,
                                                      CoefficientTable<T> globalPreviousState,
                                                      CoefficientTable<T> globalCurrentState,
                                                      Options4<T> mapper);
}
