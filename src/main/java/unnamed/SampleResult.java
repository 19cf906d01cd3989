/*
 * Gives the state and derivatives inside a midpoint step from its two stage derivatives. The
 * derivative is a weighted mix of them, and the state is built from whichever end of the step is
 * nearer: forward from the previous state in the first half, backward from the current state
 * otherwise. create builds a new instance of the same class from new step data.
 */
package unnamed;

/**
 * Interpolator of the midpoint field integrator (SampleArrayBuilder): the state inside the step from the two
 * stage derivatives, taken with weights 1 - 2 theta and 2 theta.
 */
public class SampleResult<T extends Coordinate<T>> extends Integrator2<T> {

    public SampleResult(final MatrixFactory<T> field, final boolean forward, final T[][] yDotK,
                        final CoefficientTable<T> globalPreviousState,
                        final CoefficientTable<T> globalCurrentState,
                        final CoefficientTable<T> softPreviousState,
                        final CoefficientTable<T> softCurrentState,
                        final Options4<T> mapper) {
        super(field, forward, yDotK, globalPreviousState, globalCurrentState,
              softPreviousState, softCurrentState, mapper);
    }

    @Override
    public SampleResult<T> create(final MatrixFactory<T> newField, final boolean newForward, final T[][] newYDotK,
                                  final CoefficientTable<T> newGlobalPreviousState,
                                  final CoefficientTable<T> newGlobalCurrentState,
                                  final CoefficientTable<T> newSoftPreviousState,
                                  final CoefficientTable<T> newSoftCurrentState,
                                  final Options4<T> newMapper) {
        return new SampleResult<T>(newField, newForward, newYDotK,
                                   newGlobalPreviousState, newGlobalCurrentState,
                                   newSoftPreviousState, newSoftCurrentState, newMapper);
    }

    @Override
    public CoefficientTable<T> interpolate(final Options4<T> mapper, final T time, final T theta,
                                           final T thetaH, final T oneMinusThetaH) {
        // The derivative weights sum to one; theta 0.25 gives 0.5 for each stage, and theta 0.75
        // gives -0.5 and 1.5.
        final T coeffDot2 = theta.multiply(2);
        final T coeffDot1 = time.getField().identity().subtract(coeffDot2);
        final T[] interpolatedState;
        // Starting from the nearer end of the step; without a previous state the current state is
        // always used.
        if (getPreviousState() != null && theta.getReal() <= 0.5) {
            // Forward from the start, with weights thetaH (1 - theta) on stage 1 and thetaH theta
            // on stage 2.
            final T coeff1 = theta.multiply(thetaH).negate().add(thetaH);
            final T coeff2 = theta.multiply(thetaH);
            interpolatedState = combinePreviousState(coeff1, coeff2);
        } else {
            // Backward from the end, with weights (1 - theta)h theta and -(1 - theta)h (1 +
            // theta).
            final T coeff1 = oneMinusThetaH.multiply(theta);
            final T coeff2 = oneMinusThetaH.multiply(theta.add(1.0)).negate();
            interpolatedState = combineCurrentState(coeff1, coeff2);
        }
        final T[] interpolatedDerivatives = combineDerivatives(coeffDot1, coeffDot2);
        return new CoefficientTable<T>(time, interpolatedState, interpolatedDerivatives);
    }
}
