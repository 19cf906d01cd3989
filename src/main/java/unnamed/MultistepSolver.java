package unnamed;

/**
 * The state a multistep integrator keeps between its steps: the start time and step size of its starting steps, the
 * scaled first derivatives and the higher order terms computed from them.
 */
public abstract class MultistepSolver {

    public double startTime;

    public double stepSize;

    public double[] scaledHessian;

    public double[][] highOrderTerms;

    private final PointNode mapper;

    protected MultistepSolver(PointNode mapper) {
        this.mapper = mapper;
    }

    /** The layout of the system being integrated. */
    public PointNode getMapper() {
        return mapper;
    }

    /**
     * Computes the higher order terms (scaled derivatives of order two and up) from the starting steps.
     * @param h the step size
     * @param t the times of the starting steps
     * @param y the states at these times
     * @param yDot the derivatives at these times
     */
    public abstract double[][] buildHighOrderTerms(double h, double[] t, double[][] y, double[][] yDot);
}
