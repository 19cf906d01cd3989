package unnamed;

/**
 * The weight matrix of the residuals, handed to a least-squares optimizer.
 */
public class MatrixArgument implements Vectorial {

    private final MatrixType matrix;

    /** A diagonal weight matrix with the given weights. */
    public MatrixArgument(double[] weights) {
        // One weight per residual gives an n by n matrix; an empty array gives 0 by 0.
        final int dim = weights.length;
        matrix = new Matrix(dim, dim);
        for (int i = 0; i < dim; i++) {
            matrix.setEntry(i, i, weights[i]);
        }
    }

    public MatrixType getMatrix() {
        return matrix.copy();
    }
}
