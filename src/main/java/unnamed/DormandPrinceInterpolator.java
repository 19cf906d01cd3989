package unnamed;

/**
 * Dense output of the Dormand-Prince 8(5,3) integrator: the cubic Hermite polynomial through the states at both
 * ends of the step and the derivatives there (the first stage, and the last, which the method evaluates at the
 * end of the step).
 */
public class DormandPrinceInterpolator extends RungeKuttaStepInterpolator {

    private static final long serialVersionUID = 20111120L;

    public DormandPrinceInterpolator() {
        super();
    }

    public DormandPrinceInterpolator(final DormandPrinceInterpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected RungeKuttaStepInterpolator doCopy() {
        return new DormandPrinceInterpolator(this);
    }

    @Override
    protected void computeInterpolatedStateAndDerivatives(final double theta, final double oneMinusThetaH) {
        final double[] yDotStart = yDotK[0];
        final double[] yDotEnd = yDotK[yDotK.length - 1];
        final double theta2 = theta * theta;
        final double theta3 = theta2 * theta;
        // Cubic Hermite basis: at theta 0, h00 is 1 and dh10 is 1 while the rest vanish; at theta
        // 1, h01 is 1.
        final double h00 = 2 * theta3 - 3 * theta2 + 1;
        final double h10 = theta3 - 2 * theta2 + theta;
        final double h01 = 3 * theta2 - 2 * theta3;
        final double h11 = theta3 - theta2;
        final double dh00 = 6 * theta2 - 6 * theta;
        final double dh10 = 3 * theta2 - 4 * theta + 1;
        final double dh11 = 3 * theta2 - 2 * theta;
        // Without a previous state, the current state stands in for the start.
        final double[] start = previousState != null ? previousState : currentState;
        for (int i = 0; i < interpolatedState.length; ++i) {
            interpolatedState[i] = h00 * start[i] + h * (h10 * yDotStart[i] + h11 * yDotEnd[i])
                                   + h01 * currentState[i];
            // dh01 equals -dh00 and is folded into the difference. A zero h gives no slope term
            // instead of dividing by zero.
            interpolatedDerivatives[i] = (h == 0 ? 0 : dh00 * (start[i] - currentState[i]) / h)
                                         + dh10 * yDotStart[i] + dh11 * yDotEnd[i];
        }
    }
}
