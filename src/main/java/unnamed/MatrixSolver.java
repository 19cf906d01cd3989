/*
 * Deprecated contract that solves from a scalar, a vector and two matrices into a Matrix.
 */
package unnamed;

@Deprecated
public interface MatrixSolver {
    public Matrix solve(double value, double[] vector, double[][] firstMatrix, double[][] secondMatrix);
}
