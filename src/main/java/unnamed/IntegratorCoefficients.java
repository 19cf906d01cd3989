/*
 * Extends Integrator2 with an interpolate step. The constructor precomputes fourteen constants of
 * the form p·√21 + q. interpolate turns theta into seven derivative weights and seven state
 * weights, each a polynomial of degree four or less written in Horner form, and hands them to the
 * inherited combine methods. create builds this same subclass, so instances made through it keep
 * this interpolation.
 */
package unnamed;

public class IntegratorCoefficients<T extends Coordinate<T>> extends Integrator2<T> {

    private final T coefA;
    private final T coefB;
    private final T coefC;
    private final T coefD;
    private final T coefE;
    private final T coefF;
    private final T coefG;
    private final T coefH;
    private final T coefI;
    private final T coefJ;
    private final T coefK;
    private final T coefL;
    private final T coefM;
    private final T coefN;

    /**
     * Precomputes the interpolation coefficients.
     */
    public IntegratorCoefficients(MatrixFactory<T> field, boolean exclusive,
                                  T[][] A,
                                  CoefficientTable<T> B,
                                  CoefficientTable<T> C,
                                  CoefficientTable<T> D,
                                  CoefficientTable<T> E,
                                  Options4<T> options) {
        super(field, exclusive, A, B, C, D, E, options);

        // √21 is computed in the field type T, so the constants keep T's precision. The pairs
        // below share magnitudes and flip the sign of the √21 term: coefB = −49√21 − 49 and coefH
        // = 49√21 − 49, and likewise G/F, M/E, J/C, L/A, K/I and D/N. The first constant of each
        // pair feeds weight 5 and the second feeds weight 6, so those two weights mirror each
        // other under √21 → −√21.
        final T a21 = field.zero().add(21.0).sqrt();
        coefB = a21.multiply(-49).add(-49.0);
        coefG = a21.multiply( 287).add( 392.0);
        coefM = a21.multiply(-357).add(-637.0);
        coefJ = a21.multiply( 343).add( 833.0);
        coefH = a21.multiply( 49).add(-49.0);
        coefF = a21.multiply(-287).add( 392.0);
        coefE = a21.multiply( 357).add(-637.0);
        coefC = a21.multiply(-343).add( 833.0);
        coefL = a21.multiply( 49).add(  49.0);
        coefK = a21.multiply(-847).add(-1372.0);
        coefD = a21.multiply( 1029).add(2254.0);
        coefA = a21.multiply( -49).add(  49.0);
        coefI = a21.multiply( 847).add(-1372.0);
        coefN = a21.multiply(-1029).add(2254.0);

    }

    /** {@inheritDoc} */
    @Override
    public IntegratorCoefficients<T> create(MatrixFactory<T> newField, boolean exclusive,
                                            T[][] newA,
                                            CoefficientTable<T> newB,
                                            CoefficientTable<T> newC,
                                            CoefficientTable<T> newD,
                                            CoefficientTable<T> newE,
                                            Options4<T> newOptions) {
        // Passes every argument through unchanged.
        return new IntegratorCoefficients<T>(newField, exclusive,
                                                        newA, newB, newC, newD, newE, newOptions);
    }

    /** {@inheritDoc} */
    @Override
    public CoefficientTable<T> interpolate(final Options4<T> options,
                                           final T time,
                                           final T theta, final T thetaH, final T oneMinusThetaH) {

        // derivative weights
        final T coeffDot1 = theta.multiply(theta.multiply(theta.multiply(theta.multiply(21).add(-47.0)).add(36.0)).add(-10.8)).add(1.0);
        // Weight 2 is zero in both branches and is built from time's field so it has type T.
        // coeffDot1 expands to 21θ⁴ − 47θ³ + 36θ² − 10.8θ + 1. At θ = 0 it equals 1, while weights
        // 3 to 7 vanish because each has a factor θ.
        final T coeffDot2 = time.getField().zero();
        final T coeffDot3 = theta.multiply(theta.multiply(theta.multiply(theta.multiply(112).add(-202.66666666666666)).add(106.66666666666667)).add(-13.866666666666667));
        final T coeffDot4 = theta.multiply(theta.multiply(theta.multiply(theta.multiply(-113.4).add(194.4)).add(-97.2)).add(12.96));
        final T coeffDot5 = theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefB.divide(5.0)).add(coefG.divide(15.0))).add(coefM.divide(30.0))).add(coefJ.divide(150.0)));
        final T coeffDot6 = theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefH.divide(5.0)).add(coefF.divide(15.0))).add(coefE.divide(30.0))).add(coefC.divide(150.0)));
        final T coeffDot7 = theta.multiply(theta.multiply(theta.multiply(3.0).add(-3.0)).add(0.6));

        final T[] interpolatedState;
        final T[] interpolatedDerivatives;
        // The previous state is used only when one is stored and theta's real part is at most 0.5,
        // for example θ = 0.5. Otherwise, including when no previous state exists, the current
        // state is used. Both branches share the same derivative weights.
        if (getPreviousState() != null && theta.getReal() <= 0.5) {
            // interpolate from the previous state
            final T s = thetaH;
            // Each weight here is s times the integral of the matching derivative weight from 0 to
            // θ, divided by θ. For example, 21θ⁴ integrates to 4.2θ⁵, which divided by θ gives
            // 4.2θ⁴. At θ = 0, coeff1 equals s and all other state weights are 0.
            final T coeff1 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(4.2).add(-11.75)).add(12.0)).add(-5.4)).add(1.0));
            final T coeff2 = time.getField().zero();
            final T coeff3 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(22.4).add(-50.666666666666664)).add(35.55555555555556))
                    .add(-6.933333333333334)));
            final T coeff4 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(-22.68).add(48.6)).add(-32.4)).add(6.48)));
            final T coeff5 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefB.divide(25.0)).add(coefG.divide(60.0))).add(coefM.divide(90.0))).add(coefJ.divide(300.0))));
            final T coeff6 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefH.divide(25.0)).add(coefF.divide(60.0))).add(coefE.divide(90.0))).add(coefC.divide(300.0))));
            final T coeff7 = s.multiply(theta.multiply(theta.multiply(theta.multiply(0.75).add(-1.0)).add(0.3)));
            interpolatedState = combinePreviousState(coeff1, coeff2, coeff3, coeff4, coeff5, coeff6, coeff7);
            interpolatedDerivatives = combineDerivatives(coeffDot1, coeffDot2, coeffDot3, coeffDot4, coeffDot5, coeffDot6, coeffDot7);
        } else {
            // interpolate from the current state
            final T s = oneMinusThetaH;
            // coeff1 and coeff7 equal −s times the integral of their derivative weight from θ to
            // 1, divided by 1 − θ. For example, (1 − θ)·coeff7/s expands to 0.75θ⁴ − θ³ + 0.3θ² −
            // 0.05.
            final T coeff1 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(-4.2).add(7.55)).add(-4.45)).add(0.95)).add(-0.05));
            final T coeff2 = time.getField().zero();
            final T coeff3 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(-22.4).add(28.266666666666666)).add(-7.288888888888889))
                    .add(-0.35555555555555557)).add(-0.35555555555555557));
            final T coeff4 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(22.68).add(-25.92)).add(6.48))));
            final T coeff5 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefL.divide(25.0)).add(coefK.divide(300.0))).add(coefD.divide(900.0))).add(-0.2722222222222222))
                    .add(-0.2722222222222222));
            final T coeff6 = s.multiply(theta.multiply(theta.multiply(theta.multiply(theta.multiply(coefA.divide(25.0)).add(coefI.divide(300.0))).add(coefN.divide(900.0))).add(-0.2722222222222222))
                    .add(-0.2722222222222222));
            final T coeff7 = s.multiply(theta.multiply(theta.multiply(theta.multiply(-0.75).add(0.25)).add(-0.05)).add(-0.05));
            interpolatedState = combineCurrentState(coeff1, coeff2, coeff3, coeff4, coeff5, coeff6, coeff7);
            interpolatedDerivatives = combineDerivatives(coeffDot1, coeffDot2, coeffDot3, coeffDot4, coeffDot5, coeffDot6, coeffDot7);
        }

        // The result pairs the requested time with the two combined arrays.
        return new CoefficientTable<T>(time, interpolatedState, interpolatedDerivatives);

    }

}
