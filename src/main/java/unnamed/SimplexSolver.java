package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Solves a linear problem using the "Two-Phase Simplex" method.
 */
public class SimplexSolver extends AbstractContainer2 {
    /** Default amount of error to accept in floating point comparisons. */
    private static final double DEFAULT_EPSILON = 1.0e-6;
    /** The default amount of error to accept in floating point comparisons (as ulps). */
    public static final int DEFAULT_MAX_ITERATIONS = 10;
    /** The default zero threshold for coefficients to be treated as zero. */
    public static final double DEFAULT_ZERO_THRESHOLD = 1.0e-10;

    /** Selected pivoting rule. */
    private PivotRule pivotRule;
    /** Listener. */
    private ModelHolder listener;

    /**
     * Amount of error to accept in floating point comparisons (as ulps).
     */
    private final int maxUlps;

    /**
     * Amount of error to accept for algorithm convergence.
     */
    private final double tolerance;

    /**
     * Threshold below which coefficients are treated as zero.
     */
    private final double zeroThreshold;

    /**
     * Builds a simplex solver with default settings.
     */
    public SimplexSolver() {
        this(DEFAULT_EPSILON, DEFAULT_MAX_ITERATIONS, DEFAULT_ZERO_THRESHOLD);
    }

    public SimplexSolver(double epsilon) {
        this(epsilon, DEFAULT_MAX_ITERATIONS, DEFAULT_ZERO_THRESHOLD);
    }

    public SimplexSolver(double epsilon,
                         int maxUlps) {
        this(epsilon, maxUlps, DEFAULT_ZERO_THRESHOLD);
    }

    public SimplexSolver(double epsilon,
                         int maxUlps,
                         double zeroThreshold) {
        tolerance = epsilon;
        this.maxUlps = maxUlps;
        this.zeroThreshold = zeroThreshold;
        this.pivotRule = PivotRule.DANTZIG;
    }

    /**
     * Set the options to be given to the solver. {@link PivotRule} and
     * {@link ModelHolder} options are picked up here; the listener is cleared
     * unless one is passed.
     */
    @Override
    public void setOptions(Vectorial... options) {
        super.setOptions(options);

        listener = null;
        for (Vectorial opt : options) {
            if (opt instanceof ModelHolder) {
                this.listener = (ModelHolder) opt;
            } else if (opt instanceof PivotRule) {
                this.pivotRule = (PivotRule) opt;
            }
        }
    }

    
    public void runPhaseOne(SimplexTableau tableau)
            throws NumberConfig, DefaultFailure, InfeasibleException {
        
        if (tableau.getNumArtificialVariables() == 0) {
            return;
        }

        while (!tableau.isOptimal()) {
            performPivot(tableau);
        }

        // if W is not zero then we have no feasible solution
        if (!Constants3.equalsWithin(tableau.getEntry(0, tableau.getRhsColumn()), 0.0, tolerance)) {
            throw new InfeasibleException();
        }
    }

    /**
     * Performs a pivot.
     *
     * @param simplexTableau tableau to perform the pivot on
     * @throws DefaultFailure if no pivot row can be found, meaning the
     *          function is unbounded on the feasible region
     */
    public void performPivot(SimplexTableau simplexTableau)
            throws NumberConfig, DefaultFailure {
        validate();

        Integer pivotCol = findEnteringColumn(simplexTableau);
        Integer pivotRow = findLeavingRow(simplexTableau, pivotCol);

        if (pivotRow == null) {
            throw new DefaultFailure();
        }

        simplexTableau.pivot(pivotCol, pivotRow);
    }

    /**
     * Finds the pivot entering column, or null if no pivot column can be found.
     *
     * @param tableau simplex tableau to find the entering column of
     * @return the column with the most negative coefficient
     */
    private Integer findEnteringColumn(SimplexTableau tableau) {
        Integer minPos = null;
        double minCoeff = 0.0;

        for (int i = tableau.getNumObjectiveFunctions(); i < tableau.getWidth() - 1; i++) {
            final double entry = tableau.getEntry(0, i);
            if (entry < minCoeff) {
                minCoeff = entry;
                minPos = i;

                if (pivotRule == PivotRule.FIRST_INDEX && columnHasPositive(tableau, i)) {
                    return minPos;
                }
            }
        }
        return minPos;
    }

    /**
     * Finds the pivot row, or null if no pivot row can be found.
     * The pivot row is the row with the minimum ratio of rhs value to entering column values.
     * So identifies the variable to leave from the Basic set.
     *
     * @param tableau simplex tableau to find the pivot row of
     * @param entryCol entering column
     * @return row with the minimum ratio
     */
    private Integer findLeavingRow(SimplexTableau tableau,
                                   int entryCol) {
        double minRatio = Double.MAX_VALUE;

        List<Integer> minRatioPositions = new ArrayList<Integer>();
        for (int i = tableau.getNumObjectiveFunctions(); i < tableau.getHeight(); i++) {
            final double rhs = tableau.getEntry(i, tableau.getWidth() - 1);
            final double entry = tableau.getEntry(i, entryCol);

            if (Constants3.compare(entry, 0.0, zeroThreshold) > 0) {
                final double ratio = MathUtil.abs(rhs / entry);
                final int cmp = Double.compare(ratio, minRatio);
                if (cmp == 0) {
                    minRatioPositions.add(i);
                } else if (cmp < 0) {
                    minRatio = ratio;
                    minRatioPositions.clear();
                    minRatioPositions.add(i);
                }
            }
        }

        if (minRatioPositions.size() == 0) {
            return null;
        } else if (minRatioPositions.size() > 1) {
            // there's a degeneracy as indicated by a tie in the minimum ratio test

            // 1. check if there's an artificial variable that can be forced out of the basis
            if (tableau.getNumArtificialVariables() > 0) {
                for (Integer row : minRatioPositions) {
                    for (int i = 0; i < tableau.getNumArtificialVariables(); i++) {
                        int column = i + tableau.getArtificialVariableOffset();
                        final double entry = tableau.getEntry(row, column);
                        if (Constants3.equalsUlps(entry, 1.0, maxUlps) && row.equals(tableau.getBasicRow(column))) {
                            return row;
                        }
                    }
                }
            }

            // 2. apply Bland's rule to prevent cycling:
            //    take the row for which the corresponding basic variable has the smallest index
            Integer minRow = null;
            int minBasicVariable = tableau.getWidth();
            for (Integer row : minRatioPositions) {
                int basicVar = tableau.getBasicColumn(row);
                if (basicVar < minBasicVariable) {
                    minBasicVariable = basicVar;
                    minRow = row;
                }
            }
            return minRow;
        }
        return minRatioPositions.get(0);
    }

    /**
     * Checks whether the given column contains a positive value. Used by the
     * FIRST_INDEX pivot rule.
     *
     * @param tableau simplex tableau to search
     * @param col the column to search
     * @return true if the column contains a positive entry on a constraint row;
     * false otherwise
     */
    private boolean columnHasPositive(SimplexTableau tableau, int col) {
        for (int i = tableau.getNumObjectiveFunctions(); i < tableau.getHeight(); i++) {
            final double entry = tableau.getEntry(i, col);
            if (Constants3.compare(entry, 0.0, zeroThreshold) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Solves Linear problem.
     *
     * @return the optimal point
     * @throws DefaultFailure if no finite solution can be found
     * for this problem
     * @throws InfeasibleException if there is no feasible solution for this problem
     */
    public SimplexPoint solve()
            throws NumberConfig, DefaultFailure,
            InfeasibleException {

        if (listener != null) {
            listener.setModel(null);
        }

        // solve phase 1
        SimplexTableau tableau = new SimplexTableau(getPrimary(),
                getItems(),
                getGoalType(),
                isFlagSet(),
                tolerance,
                maxUlps);
        runPhaseOne(tableau);

        // remove artificial variable columns, they serve no purpose now that phase 1 is complete
        tableau.removeArtificialVariables();

        if (listener != null) {
            listener.setModel(tableau);
        }

        // solve phase 2
        while (!tableau.isOptimal()) {
            performPivot(tableau);
        }

        // get the solution
        SimplexPoint solution = tableau.getSolution();
        // If the optimal solution is not feasible, the problem has no solution
        if (isFlagSet()) {
            double[] coeffs = solution.getPoint();
            for (int i = 0; i < coeffs.length; i++) {
                if (Constants3.compare(coeffs[i], 0, tolerance) < 0) {
                    throw new InfeasibleException();
                }
            }
        }
        return solution;
    }

    @Override
    public SimplexPoint optimize(Vectorial... opt)
            throws NumberConfig {
        return super.optimize(opt);
    }

    @Override
    public Object getResult() {
        return solve();
    }

}
