package unnamed;

/**
 * Solves least-square problems by repeatedly solving the weighted normal
 * equations and stepping the current point, until the checker reports
 * convergence.
 */
@Deprecated
public class TrustRegionSolver extends Optimizer2 {

    private final boolean useLu;

    /**
     * Build an optimizer for least-square problems.
     *
     * @param checker Convergence checker.
     */
    public TrustRegionSolver(PairTest<Point3> checker) {
        this(true, checker);
    }

    /**
     * Build an optimizer for least-square problems.
     *
     * @param useLU Set whether a LU decomposition is to be used for solving the
     * normal equations. When set to {@code false}, a QR decomposition will be
     * performed.
     */
    @Deprecated
    public TrustRegionSolver(boolean useLU) {
        this(useLU, new PairToleranceChecker<Point3>());
    }

    /**
     * Build an optimizer for least-square problems.
     *
     * @param useLU Set whether a LU decomposition is to be used for solving the
     * normal equations. When set to {@code false}, a QR decomposition will be
     * performed.
     * @param checker Convergence checker.
     */
    public TrustRegionSolver(boolean useLU, PairTest<Point3> checker) {
        super(checker);
        this.useLu = useLU;
    }

    /**
     * Build an optimizer for least-square problems.
     */
    @Deprecated
    public TrustRegionSolver() {
        this(true);
    }

    /** {@inheritDoc} */
    @Override
    public Point3 doOptimize() {
        PairTest<Point3> checker = getChecker();
        if (checker == null) {
            throw new NullMatrixException();
        }

        double[] target = getTarget();
        int nR = target.length;
        Matrix weightMatrixSqrt = getWeightSquareRoot();
        double[] diagR = new double[nR];

        for (int i = 0; i < nR; i++) {
            diagR[i] = weightMatrixSqrt.getEntry(i, i);
        }

        double[] currentPoint = getStartPoint();
        int nC = currentPoint.length;

        Point3 current = null;
        int iter = 0;
        boolean converged = false;
        while (!converged) {
            ++iter;

            // compute a new point
            Point3 previous = current;
            double[] currentObjective = computeObjectiveValue(currentPoint);
            double[] currentResiduals = computeResiduals(currentObjective);
            Matrix weightedJacobian = computeWeightedJacobian(currentPoint);
            current = new Point3(currentPoint, currentObjective);

            // build the linear problem
            double[] jTr = new double[nC];
            double[][] jTj = new double[nC][nC];
            for (int i = 0; i < nR; ++i) {
                double[] grI = weightedJacobian.getRow(i);
                double weightI = diagR[i];
                double residualI = currentResiduals[i];

                double rk = weightI * residualI;
                for (int j = 0; j < nC; ++j) {
                    jTr[j] += rk * grI[j];
                }

                for (int j = 0; j < nC; ++j) {
                    double[] dk = jTj[j];
                    double wgrIj = weightI * grI[j];
                    for (int k = 0; k < nC; ++k) {
                        dk[k] += wgrIj * grI[k];
                    }
                }
            }

            // solve the linearized least squares problem
            try {
                Matrix a = new MatrixWrapper(jTj);
                ub solver;
                if (useLu) {
                    solver = new LuDecomposition(a).getSolver();
                } else {
                    solver = new QRDecomposition2(a).getSolver();
                }

                double[] dX = solver.l(new ArrayInput(jTr, false)).l_8();
                for (int k = 0; k < nC; ++k) {
                    currentPoint[k] += dX[k];
                }
            } catch (DefaultAlert sme) {
                throw new OptimizationException(
                        ErrorMessages.SOLVE_FAILED);
            }

            // convergence needs two consecutive points
            if (previous != null) {
                converged = checker.converged(iter, previous, current);
                if (converged) {
                    cost = computeCost(currentResiduals);
                    point = current.getCoordinates();
                    return current;
                }
            }
        }
        throw new UnexpectedStateException();
    }
}
