package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of an expandable differential system: the primary equations first, then each set of secondary
 * equations, each mapped onto its slice of the complete state vector. Built on a system of equations, it also
 * holds the time and complete state the integrators start from and leave behind.
 */
public class PointNode {

    private final ValueNode primary;

    private final List<ValueNode> secondaries = new ArrayList<ValueNode>();

    private OdeSystem equations;

    /**
     * Stays NaN until setTime is called.
     */
    private double time = Double.NaN;

    /**
     * Null until setCompleteState is called, so getCompleteState must not be called before that.
     */
    private double[] completeState;

    public PointNode(int primaryDimension) {
        // The primary equations always occupy the complete state from index 0.
        this.primary = new ValueNode(0, primaryDimension);
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double[] getCompleteState() {
        return completeState.clone();
    }

    public void setCompleteState(double[] completeState) throws DimensionException {
        // The length must be the total dimension, e.g. 5 for a primary of 3 plus one secondary of
        // 2.
        if (completeState.length != getTotalDimension()) {
            throw new DimensionException(completeState.length, getTotalDimension());
        }
        // Cloned, so later changes to the caller's array do not reach this state.
        this.completeState = completeState.clone();
    }

    /** The derivatives of the primary equations at the time, for their slice of the complete state. */
    public void computeDerivatives(double t, double[] y, double[] yDot)
        throws ConvergenceException, DimensionMismatchException {
        // Copies the primary slice out, computes its derivatives and stores them back. Only the
        // primary slice of yDot is written.
        double[] primaryState = new double[primary.getDimension()];
        double[] primaryStateDot = new double[primary.getDimension()];
        primary.map(y, primaryState);
        equations.computeDerivatives(t, primaryState, primaryStateDot);
        primary.store(primaryStateDot, yDot);
    }

    public int getTotalDimension() {
        // Otherwise the total is where the last secondary slice ends, so the secondaries must lie
        // in increasing index order.
        if (secondaries.isEmpty()) {
            return primary.getDimension();
        }
        ValueNode last = secondaries.get(secondaries.size() - 1);
        return last.getFirstIndex() + last.getDimension();
    }

    public ValueNode getPrimary() {
        return primary;
    }

    public ValueNode[] getSecondaries() {
        return secondaries.toArray(new ValueNode[secondaries.size()]);
    }
}
