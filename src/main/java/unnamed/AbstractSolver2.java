/*
 * Turns the values and matrix supplied by the implementing class into statistics. It gives the
 * root-mean-square of the values over m, and the square roots of the diagonal of the inverse of
 * XᵀX, with X from buildMatrix.
 */
package unnamed;

public abstract class AbstractSolver2 implements SolverResult {
    private final int m;

    public AbstractSolver2(int m) {
        this.m = m;
    }

    /**
     * Squares the norm back and divides by m, so values [3, 4] with m = 2 give sqrt(25 / 2), about
     * 3.54.
     */
    public double computeDispersion() {
        double norm = computeNorm();
        return MathUtil.sqrt(norm * norm / m);
    }

    /**
     * Computes the Euclidean norm of the value vector.
     *
     * @return norm of the values vector
     */
    public double computeNorm() {
        RealVector residual =  new RealVector(getValues());
        // A vector dotted with itself is the sum of its squared entries, so the square root of
        // that is the norm.
        double sqrtsum = residual.dotProduct(residual);
        return MathUtil.sqrt(sqrtsum);
    }

    public QueryKey scaledVector(double accuracy) {
        MatrixType inv = computeSolution(accuracy);
        int len = inv.getRowDimension();
        QueryKey sqrtDiag = new RealVector(len);
        for (int i = 0; i < len; i++) {
            sqrtDiag.setEntry(i, MathUtil.sqrt(inv.getEntry(i, i)));
        }
        return sqrtDiag;
    }

    public MatrixType computeSolution(double eps) {
        MatrixType conf = buildMatrix();
        MatrixType tConf = conf.transpose();
        MatrixType xtx = tConf.multiply(conf);
        // eps is the same value scaledVector received as accuracy, passed straight to the QR step
        // that produces the inverse.
        QRDecomposition2 decomp = new QRDecomposition2(xtx, eps);
        Decomposition solver = decomp.decompose();
        return solver.getInverse();
    }
}
