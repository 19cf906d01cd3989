/*
 * Euler-step interpolator: the state is moved in a straight line along the step's single stage
 * derivative. Near the start of the step it moves forward from the previous state; otherwise it
 * moves backward from the current state. create rebuilds an instance of this same class from new
 * field, direction, derivatives, states and mapper.
 */
package unnamed;

/**
 * Interpolator of the Euler field integrator (TypedArrayFactory): the state moves along the single stage
 * derivative of the step.
 */
public class Tableau2<T extends Coordinate<T>> extends Integrator2<T> {

    public Tableau2(final MatrixFactory<T> field, final boolean forward, final T[][] yDotK,
                    final CoefficientTable<T> globalPreviousState,
                    final CoefficientTable<T> globalCurrentState,
                    final CoefficientTable<T> softPreviousState,
                    final CoefficientTable<T> softCurrentState,
                    final Options4<T> mapper) {
        super(field, forward, yDotK, globalPreviousState, globalCurrentState,
              softPreviousState, softCurrentState, mapper);
    }

    @Override
    public Tableau2<T> create(final MatrixFactory<T> newField, final boolean newForward, final T[][] newYDotK,
                              final CoefficientTable<T> newGlobalPreviousState,
                              final CoefficientTable<T> newGlobalCurrentState,
                              final CoefficientTable<T> newSoftPreviousState,
                              final CoefficientTable<T> newSoftCurrentState,
                              final Options4<T> newMapper) {
        return new Tableau2<T>(newField, newForward, newYDotK,
                               newGlobalPreviousState, newGlobalCurrentState,
                               newSoftPreviousState, newSoftCurrentState, newMapper);
    }

    @Override
    public CoefficientTable<T> interpolate(final Options4<T> mapper, final T time, final T theta,
                                           final T thetaH, final T oneMinusThetaH) {
        final T[] interpolatedState;
        final T[] interpolatedDerivatives;
        // The nearer end is used when the previous state is known. For theta 0.3 the state is
        // previous + thetaH·y′; for theta 0.8 it is current − 0.2h·y′. With no previous state, the
        // current end is always used.
        if (getPreviousState() != null && theta.getReal() <= 0.5) {
            interpolatedState = combinePreviousState(thetaH);
        } else {
            interpolatedState = combineCurrentState(oneMinusThetaH.negate());
        }
        // The derivative does not depend on theta, because Euler uses one constant slope over the
        // whole step.
        interpolatedDerivatives = combineDerivatives(time.getField().identity());
        return new CoefficientTable<T>(time, interpolatedState, interpolatedDerivatives);
    }
}
