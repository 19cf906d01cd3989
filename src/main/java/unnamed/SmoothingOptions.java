/*
 * Runs a Gauss-Newton loop. Each pass evaluates the model at the current point and stops once the
 * checker accepts the change from the previous pass's values. Otherwise it builds the weighted
 * normal equations from the Jacobian and adds their solution to the point. The constructor flag
 * picks, once, between elimination with pivoting and Householder reflections; both reduce the
 * system in place to an upper triangle that backSubstitute solves.
 */
package unnamed;

/**
 * Gauss-Newton least-squares search: each step solves the normal equations of the linearised model, by an LU or a QR
 * decomposition, until the checker finds the model values settled.
 */
public class SmoothingOptions implements VectorOptimizer {

    private final boolean useLU;

    private final DomainRange checker;

    public SmoothingOptions(boolean useLU, DomainRange checker) {
        this.useLU = useLU;
        this.checker = checker;
    }

    public double[] optimize(int maxEval, Backing model, Evaluator2 jacobian, double[] target, double[] weights,
            double[] start) {
        final int n = start.length;
        final double[] point = start.clone();
        double[] previous = null;
        int evaluations = 0;
        for (int iteration = 1;; iteration++) {
            // The count rises before the model is called, and the first pass has no previous
            // values to compare. So at least two evaluations are needed to return, and a maxEval
            // of 1 always throws.
            if (++evaluations > maxEval) {
                throw new TooManyEvaluationsException(maxEval);
            }
            final double[] values = model.value(point);
            if (values.length != target.length) {
                throw new DimensionMismatchException(values.length, target.length);
            }
            // The returned point is the one these values were computed at, before any further
            // step.
            if (previous != null && checker.converged(iteration, previous, values)) {
                return point;
            }
            previous = values;

            // Row i is the gradient of model value i and must have n entries.
            final double[][] j = jacobian.computeAll(point);
            final double[][] a = new double[n][n];
            final double[] b = new double[n];
            for (int i = 0; i < target.length; i++) {
                final double[] grad = j[i];
                final double weight = weights[i];
                // Accumulates JᵀWJ into a and JᵀWr into b, with r = target - values. For example,
                // one residual of 2 with weight 1 and gradient (1) gives a = 1, b = 2 and a step
                // of 2.
                final double weightedResidual = (target[i] - values[i]) * weight;
                for (int k = 0; k < n; k++) {
                    b[k] += weightedResidual * grad[k];
                    for (int l = 0; l < n; l++) {
                        a[k][l] += weight * grad[k] * grad[l];
                    }
                }
            }
            // Both solvers overwrite a and b, which are rebuilt on each pass.
            final double[] step = useLU ? solveLU(a, b) : solveQR(a, b);
            for (int k = 0; k < n; k++) {
                point[k] += step[k];
            }
        }
    }

    /** Gaussian elimination with partial pivoting. */
    private static double[] solveLU(double[][] a, double[] b) {
        final int n = b.length;
        for (int c = 0; c < n; c++) {
            int pivot = c;
            for (int r = c + 1; r < n; r++) {
                if (MathUtil.abs(a[r][c]) > MathUtil.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            // The largest magnitude being zero means the rest of the column is zero, so no pivot
            // exists.
            if (a[pivot][c] == 0.0) {
                throw new SingularMatrixException();
            }
            // Rows of a and entries of b are swapped together so each equation keeps its right
            // side.
            final double[] row = a[pivot];
            a[pivot] = a[c];
            a[c] = row;
            final double t = b[pivot];
            b[pivot] = b[c];
            b[c] = t;
            for (int r = c + 1; r < n; r++) {
                final double factor = a[r][c] / a[c][c];
                for (int k = c; k < n; k++) {
                    a[r][k] -= factor * a[c][k];
                }
                b[r] -= factor * b[c];
            }
        }
        return backSubstitute(a, b);
    }

    /** Householder QR: reduces the system to an upper triangle, applying each reflection to the right side too. */
    private static double[] solveQR(double[][] a, double[] b) {
        final int n = b.length;
        for (int c = 0; c < n; c++) {
            double norm = 0;
            for (int r = c; r < n; r++) {
                norm += a[r][c] * a[r][c];
            }
            norm = MathUtil.sqrt(norm);
            if (norm == 0.0) {
                throw new SingularMatrixException();
            }
            // The sign is opposite to the diagonal entry so v[c] adds magnitudes instead of
            // cancelling. For example, the column (3, 4) gives norm 5, alpha -5 and v = (8, 4).
            final double alpha = a[c][c] > 0 ? -norm : norm;
            final double[] v = new double[n];
            v[c] = a[c][c] - alpha;
            for (int r = c + 1; r < n; r++) {
                v[r] = a[r][c];
            }
            double vv = 0;
            for (int r = c; r < n; r++) {
                vv += v[r] * v[r];
            }
            if (vv == 0.0) {
                continue;
            }
            for (int k = c; k < n; k++) {
                double dot = 0;
                for (int r = c; r < n; r++) {
                    dot += v[r] * a[r][k];
                }
                final double f = 2 * dot / vv;
                for (int r = c; r < n; r++) {
                    a[r][k] -= f * v[r];
                }
            }
            // The same reflection is applied to b so the reduced system keeps the same solution.
            double dot = 0;
            for (int r = c; r < n; r++) {
                dot += v[r] * b[r];
            }
            final double f = 2 * dot / vv;
            for (int r = c; r < n; r++) {
                b[r] -= f * v[r];
            }
        }
        return backSubstitute(a, b);
    }

    private static double[] backSubstitute(double[][] a, double[] b) {
        final int n = b.length;
        final double[] x = new double[n];
        for (int r = n - 1; r >= 0; r--) {
            double sum = b[r];
            for (int k = r + 1; k < n; k++) {
                sum -= a[r][k] * x[k];
            }
            // A zero diagonal entry left after reduction makes the system singular; it is checked
            // before dividing.
            if (a[r][r] == 0.0) {
                throw new SingularMatrixException();
            }
            x[r] = sum / a[r][r];
        }
        return x;
    }
}
