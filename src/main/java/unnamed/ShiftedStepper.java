/*
 * Builds an interpolation coefficient table from a step-size ratio, choosing between a combination
 * anchored on the current state and one anchored on the previous state. Two constants fixed at
 * construction, 1 − √0.5 and 1 + √0.5, scale the middle two weights of each state combination.
 * create rebuilds the stepper from the same constructor arguments.
 */
package unnamed;

public class ShiftedStepper<T extends Coordinate<T>> extends Integrator2<T> {

    private final T negHalf;
    private final T posHalf;

    public ShiftedStepper(final MatrixFactory<T> field,
                          final boolean forward,
                          final T[][] fixedState,
                          final CoefficientTable<T> coefficients,
                          final CoefficientTable<T> deltaCoefficients,
                          final CoefficientTable<T> errorCoefficients,
                          final CoefficientTable<T> errorDeltaCoefficients,
                          final Options4<T> options) {
        super(field, forward, fixedState,
                coefficients, deltaCoefficients, errorCoefficients, errorDeltaCoefficients, options);
        // In field arithmetic √0.5 ≈ 0.7071, so negHalf ≈ 0.2929 and posHalf ≈ 1.7071.
        final T half = field.zero().add(0.5).sqrt();
        this.negHalf = field.identity().subtract(half);
        this.posHalf = field.identity().add(half);
    }

    @Override
    public ShiftedStepper<T> create(final MatrixFactory<T> field,
                                    final boolean forward,
                                    final T[][] fixedState,
                                    final CoefficientTable<T> coefficients,
                                    final CoefficientTable<T> deltaCoefficients,
                                    final CoefficientTable<T> errorCoefficients,
                                    final CoefficientTable<T> errorDeltaCoefficients,
                                    final Options4<T> options) {
        return new ShiftedStepper<T>(field, forward, fixedState,
                coefficients, deltaCoefficients, errorCoefficients, errorDeltaCoefficients, options);
    }

    @Override
    public CoefficientTable<T> interpolate(final Options4<T> resolution,
                                           final T initialTime,
                                           final T estimatedStepSize,
                                           final T finalState,
                                           final T transitionMatrix) {
        // Despite its name this is the field's identity, 1; it is taken from initialTime's field
        // so that every value shares one field.
        final T three = initialTime.getField().identity();
        final T eta2 = estimatedStepSize.multiply(2);
        final T eta4 = eta2.multiply(eta2);
        // Writing h for estimatedStepSize: eta2 = 2h, eta4 = 4h², etaInv = 2h² − 3h + 1,
        // etaThreeSixth = 2h(1 − h) and zeta3 = 2h² − h. For h = 0.25 these are 0.5, 0.25, 0.375,
        // 0.375 and −0.125.
        final T etaInv = estimatedStepSize.multiply(eta2.subtract(3.0)).add(1.0);
        final T etaThreeSixth = eta2.multiply(three.subtract(estimatedStepSize));
        final T halfMinus = etaThreeSixth.multiply(negHalf);
        final T halfPlus = etaThreeSixth.multiply(posHalf);
        final T zeta3 = estimatedStepSize.multiply(eta2.subtract(1.0));
        final T[] stateCombination;
        final T[] derivativeCombination;
        // With no previous state, or with h above 0.5, the weights come from transitionMatrix
        // through the current state; otherwise they come from finalState through the previous
        // state. An h of exactly 0.5 takes the second branch.
        if (getPreviousState() == null || estimatedStepSize.getReal() > 0.5) {
            // kappa = −transitionMatrix/6; the three weights multiply it by 2h + 2 − 4h², 4h² − 5h
            // + 1 and 4h² + h + 1.
            final T kappa = transitionMatrix.divide(-6.0);
            final T beta2DenSixth = kappa.multiply((eta2.add(2.0)).subtract(eta4));
            final T gamma2DenSixth = kappa.multiply((eta4.subtract(estimatedStepSize.multiply(5))).add(1.0));
            final T omega2DenSixth = kappa.multiply((eta4.add(estimatedStepSize)).add(1.0));
            stateCombination = combineCurrentState(gamma2DenSixth,
                    beta2DenSixth.multiply(negHalf), beta2DenSixth.multiply(posHalf),
                    omega2DenSixth);
            derivativeCombination = combineDerivatives(etaInv,
                    halfMinus, halfPlus,
                    zeta3);
        } else {
            // sigma = finalState/6, scaled by 6h − 4h², 4h² − 9h + 6 and 4h² − 3h; for h = 0.25
            // these factors are 1.25, 4 and −0.5.
            final T sigma = finalState.divide(6.0);
            final T beta4 = sigma.multiply(estimatedStepSize.multiply(6).subtract(eta4));
            final T gamma3 = sigma.multiply(eta4.subtract(estimatedStepSize.multiply(9)).add(6.0));
            final T gamma4 = sigma.multiply(eta4.subtract(estimatedStepSize.multiply(3)));
            stateCombination = combinePreviousState(gamma3,
                    beta4.multiply(negHalf), beta4.multiply(posHalf),
                    gamma4);
            // The derivative weights are the same in both branches.
            derivativeCombination = combineDerivatives(etaInv,
                    halfMinus, halfPlus,
                    zeta3);
        }

        return new CoefficientTable<T>(initialTime, stateCombination, derivativeCombination);
    }

}
