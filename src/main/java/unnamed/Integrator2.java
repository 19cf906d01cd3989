/*
 * A subclass is built from the step's stage derivatives, states and field. advance turns a
 * requested time into the fraction of the step and the distances to both ends, then hands them to
 * the subclass's interpolate. The subclass forms its results with the combine helpers, which add
 * weighted stage derivatives to the soft previous or current state or to a new array. The global
 * states supply the step's end times and the states returned to callers.
 */
package unnamed;

/**
 * Base of the step interpolators of the field Runge-Kutta integrators: it keeps the stage derivatives of the
 * step and the states at its ends, and gives the state inside the step from the weights its subclasses compute.
 */
public abstract class Integrator2<T extends Coordinate<T>> implements EventDetector<T> {

    private final MatrixFactory<T> field;

    private final boolean forward;

    /** The derivatives at the stages of the step. */
    private final T[][] yDotK;

    private final CoefficientTable<T> globalPreviousState;

    private final CoefficientTable<T> globalCurrentState;

    private final CoefficientTable<T> softPreviousState;

    private final CoefficientTable<T> softCurrentState;

    private final Options4<T> mapper;

    protected Integrator2(final MatrixFactory<T> field, final boolean forward, final T[][] yDotK,
                          final CoefficientTable<T> globalPreviousState,
                          final CoefficientTable<T> globalCurrentState,
                          final CoefficientTable<T> softPreviousState,
                          final CoefficientTable<T> softCurrentState,
                          final Options4<T> mapper) {
        this.field = field;
        this.forward = forward;
        // Both levels of the array are cloned, so later changes to the caller's rows do not reach
        // this step's derivatives.
        this.yDotK = yDotK.clone();
        for (int i = 0; i < yDotK.length; ++i) {
            this.yDotK[i] = yDotK[i].clone();
        }
        this.globalPreviousState = globalPreviousState;
        this.globalCurrentState = globalCurrentState;
        this.softPreviousState = softPreviousState;
        this.softCurrentState = softCurrentState;
        this.mapper = mapper;
    }

    /** A new interpolator of the same kind for the given step. */
    public abstract Integrator2<T> create(MatrixFactory<T> newField, boolean newForward, T[][] newYDotK,
                                          CoefficientTable<T> newGlobalPreviousState,
                                          CoefficientTable<T> newGlobalCurrentState,
                                          CoefficientTable<T> newSoftPreviousState,
                                          CoefficientTable<T> newSoftCurrentState,
                                          Options4<T> newMapper);

    /** The state and derivatives at the time, theta being its fraction of the step. */
    public abstract CoefficientTable<T> interpolate(Options4<T> equationsMapper, T time, T theta,
                                                    T thetaH, T oneMinusThetaH);

    public CoefficientTable<T> getPreviousState() {
        return globalPreviousState;
    }

    public CoefficientTable<T> getInitialState() {
        return globalPreviousState;
    }

    public CoefficientTable<T> getFinalState() {
        return globalCurrentState;
    }

    public boolean isForward() {
        return forward;
    }

    public CoefficientTable<T> advance(final T time) {
        // For a step from 2 to 4 and time 3, thetaH is 1, oneMinusThetaH is 1 and theta is 0.5.
        // For a backward step from 4 to 2, thetaH is -1 over a span of -2, so theta is still 0.5.
        final T thetaH = time.subtract(globalPreviousState.getTime());
        final T oneMinusThetaH = globalCurrentState.getTime().subtract(time);
        final T theta = thetaH.divide(globalCurrentState.getTime().subtract(globalPreviousState.getTime()));
        return interpolate(mapper, time, theta, thetaH, oneMinusThetaH);
    }

    @SafeVarargs
    protected final T[] combinePreviousState(final T... coefficients) {
        return combine(softPreviousState.getState(), coefficients);
    }

    @SafeVarargs
    protected final T[] combineCurrentState(final T... coefficients) {
        return combine(softCurrentState.getState(), coefficients);
    }

    @SafeVarargs
    protected final T[] combineDerivatives(final T... coefficients) {
        // The base array has the state's dimension, taken from the length of the first stage row.
        return combine(Labels22.buildArray(field, yDotK[0].length), coefficients);
    }

    private T[] combine(final T[] a, final T[] coefficients) {
        // Adds, for each component i, the sum over k of coefficients[k] times yDotK[k][i] to a[i]
        // in place, so coefficients must not outnumber the stages. With coefficients (h/2, h/2),
        // component i gains h/2 times the sum of the first two stage derivatives.
        for (int i = 0; i < a.length; ++i) {
            for (int k = 0; k < coefficients.length; ++k) {
                a[i] = a[i].add(coefficients[k].multiply(yDotK[k][i]));
            }
        }
        return a;
    }
}
