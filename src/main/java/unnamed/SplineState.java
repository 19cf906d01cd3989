/*
 * Interpolates the state and its derivative inside one integration step from four stage
 * derivatives held in inherited SplineBase fields, with t the fraction of the step. The two middle
 * stages are weighted by 1 − √½ and 1 + √½. For the first half of a step, when a previous state
 * exists, it integrates forward from previousState over t·stepSize. Otherwise it integrates
 * backward from currentState with weights scaled by vol.
 */
package unnamed;

public class SplineState extends SplineBase {

    private static final double LOWER_FACTOR =  1.0 - MathUtil.sqrt(0.5);
    private static final double UPPER_FACTOR =  1.0 + MathUtil.sqrt(0.5);
    private static final long BUILD_DATE = 20111120L;

    public SplineState() {
    }

    public SplineState(SplineState other) {
        super(other);
    }

    @Override
    public Copyable copy() {
        SplineState splineState = new SplineState(this);
        return splineState;
    }

    @Override
    public void interpolate(double t, double vol) {
        // Derivative weights: at t=0, aa=1 and bb=cc=0, so the derivative equals stage 0. At t=1,
        // aa=bb=0 and cc=1, so it equals stage 3.
        final double ts = 2.0 * t;
        final double t2s = ts * ts;
        final double aa = t * (ts - 3.0) + 1.0;
        final double bb = (ts * (1.0 - t));
        final double ab = bb * LOWER_FACTOR;
        final double bc = bb * UPPER_FACTOR;
        final double cc = (t * (ts - 1.0));
        if (previousState != null && t <= 0.5) {
            // At t=0, ah is 0, so every weight vanishes and the state equals previousState
            // exactly.
            final double ah = t * stepSize / 6.0;
            final double b = ah * (6.0 * t - t2s);
            final double c = ah * (6.0 - 9.0 * t + t2s);
            final double f = b * LOWER_FACTOR;
            final double g = b * UPPER_FACTOR;
            final double h = ah * (-3.0 * t + t2s);

            for (int j = 0; j < interpolatedState.length; ++j) {

                final double m0 = stageDerivatives[0][j];
                final double m1 = stageDerivatives[1][j];
                final double m2 = stageDerivatives[2][j];
                final double m3 = stageDerivatives[3][j];

                this.interpolatedState[j] = previousState[j] +  c*m0 + f*m1 + g*m2 + h*m3;
                interpolatedDerivatives[j] = aa*m0 + ab*m1 + bc*m2 + cc*m3;
            }
        } else {
            // At t=1, ts=2 and t2s=4, so b and c are 0 and h equals vol. The result is then
            // currentState − vol·m3.
            final double ah = vol / 6.0;

            final double b = ah * (2.0 + ts - t2s);
            final double c = ah * (1.0 - 5.0 * t + t2s);
            final double f = b * LOWER_FACTOR;
            final double g = b * UPPER_FACTOR;
            final double h = ah * (1.0 + t + t2s);

            for (int j = 0; j < interpolatedState.length; ++j) {

                final double m0 = stageDerivatives[0][j];
                final double m1 = stageDerivatives[1][j];
                final double m2 = stageDerivatives[2][j];
                final double m3 = stageDerivatives[3][j];

                this.interpolatedState[j] = this.currentState[j] - c*m0 - f*m1 - g*m2 - h*m3;
                interpolatedDerivatives[j] = aa*m0 + ab*m1 + bc*m2 + cc*m3;
            }
        }
    }

}
