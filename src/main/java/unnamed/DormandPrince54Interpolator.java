/*
 * Gives the state and its time derivative at any point inside the last step. The polynomial
 * coefficients depend only on the step's stage derivatives. They are computed once per step, on
 * the first interpolation request, and kept in v1..v4 until storeTime marks them stale. Each later
 * request then only evaluates the polynomial in theta.
 */
package unnamed;

/**
 * Dense output of the Dormand-Prince 5(4) integrator: the fourth order continuous extension of the method,
 * from the stage derivatives of the step.
 */
public class DormandPrince54Interpolator extends RungeKuttaStepInterpolator {

    private static final long serialVersionUID = 20111120L;

    private static final double A70 = 35.0 / 384.0;
    private static final double A72 = 500.0 / 1113.0;
    private static final double A73 = 125.0 / 192.0;
    private static final double A74 = -2187.0 / 6784.0;
    private static final double A75 = 11.0 / 84.0;

    private static final double D0 = -12715105075.0 / 11282082432.0;
    private static final double D2 = 87487479700.0 / 32700410799.0;
    private static final double D3 = -10690763975.0 / 1880347072.0;
    private static final double D4 = 701980252875.0 / 199316789632.0;
    private static final double D5 = -1453857185.0 / 822651844.0;
    private static final double D6 = 69997945.0 / 29380423.0;

    private double[] v1;
    private double[] v2;
    private double[] v3;
    private double[] v4;

    /**
     * False until v1..v4 hold the coefficients of the current step; storeTime clears it when a new
     * step is stored.
     */
    private boolean vectorsInitialized;

    public DormandPrince54Interpolator() {
        super();
        vectorsInitialized = false;
    }

    /**
     * Copies the coefficient arrays rather than sharing them, so the copy keeps its own cached
     * values.
     */
    public DormandPrince54Interpolator(final DormandPrince54Interpolator interpolator) {
        super(interpolator);
        if (interpolator.v1 != null) {
            v1 = interpolator.v1.clone();
            v2 = interpolator.v2.clone();
            v3 = interpolator.v3.clone();
            v4 = interpolator.v4.clone();
        }
        vectorsInitialized = interpolator.vectorsInitialized;
    }

    @Override
    protected RungeKuttaStepInterpolator doCopy() {
        return new DormandPrince54Interpolator(this);
    }

    /**
     * A new step means new stage derivatives, so the cached coefficients must be rebuilt before
     * the next interpolation.
     */
    @Override
    public void storeTime(final double t) {
        super.storeTime(t);
        vectorsInitialized = false;
    }

    @Override
    protected void computeInterpolatedStateAndDerivatives(final double theta, final double oneMinusThetaH) {
        if (!vectorsInitialized) {
            // The arrays are reallocated only when absent or when the state dimension changed;
            // otherwise they are overwritten in place.
            if (v1 == null || v1.length != currentState.length) {
                v1 = new double[currentState.length];
                v2 = new double[currentState.length];
                v3 = new double[currentState.length];
                v4 = new double[currentState.length];
            }
            for (int i = 0; i < currentState.length; ++i) {
                final double yDot0 = yDotK[0][i];
                final double yDot2 = yDotK[2][i];
                final double yDot3 = yDotK[3][i];
                final double yDot4 = yDotK[4][i];
                final double yDot5 = yDotK[5][i];
                final double yDot6 = yDotK[6][i];
                // From these definitions, at theta = 0 the derivative v1 + v2 equals yDot0. At
                // theta = 1 it is v1 - v2 - v3, which equals yDot6, so the derivative matches the
                // stage derivatives at both ends.
                v1[i] = A70 * yDot0 + A72 * yDot2 + A73 * yDot3 + A74 * yDot4 + A75 * yDot5;
                v2[i] = yDot0 - v1[i];
                v3[i] = v1[i] - v2[i] - yDot6;
                v4[i] = D0 * yDot0 + D2 * yDot2 + D3 * yDot3 + D4 * yDot4 + D5 * yDot5 + D6 * yDot6;
            }
            vectorsInitialized = true;
        }

        // dot2, dot3 and dot4 are the theta-derivatives of the factors of v2, v3 and v4 in the
        // state polynomial. For example, d/dtheta of theta² (1 - theta)² is 2 theta (1 - theta)(1
        // - 2 theta), which equals dot4.
        final double eta = 1 - theta;
        final double twoTheta = 2 * theta;
        final double dot2 = 1 - twoTheta;
        final double dot3 = theta * (2 - 3 * theta);
        final double dot4 = twoTheta * (1 + theta * (twoTheta - 3));
        // In the first half of the step the state is built forward from previousState; otherwise
        // it is built backward from currentState over the remaining (1 - theta) h. Without a
        // previous state, the backward form is always used.
        if (previousState != null && theta <= 0.5) {
            for (int i = 0; i < interpolatedState.length; ++i) {
                interpolatedState[i] =
                    previousState[i] + theta * h * (v1[i] + eta * (v2[i] + theta * (v3[i] + eta * v4[i])));
                interpolatedDerivatives[i] = v1[i] + dot2 * v2[i] + dot3 * v3[i] + dot4 * v4[i];
            }
        } else {
            for (int i = 0; i < interpolatedState.length; ++i) {
                interpolatedState[i] =
                    currentState[i] - oneMinusThetaH * (v1[i] - theta * (v2[i] + theta * (v3[i] + eta * v4[i])));
                interpolatedDerivatives[i] = v1[i] + dot2 * v2[i] + dot3 * v3[i] + dot4 * v4[i];
            }
        }
    }
}
