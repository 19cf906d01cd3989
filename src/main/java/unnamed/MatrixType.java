/*
 * Matrix contract of row and column counts, element access, whole-range and sub-range reductions
 * over element functions or visitors, products and transposes; the default methods map alternate
 * names onto these, so an implementation needs to supply just the abstract members.
 */
package unnamed;

/**
 * A matrix of real numbers: the type the matrix users, decompositions and least-squares code work with.
 */
public interface MatrixType {

    int getRowCount();

    int getColumnCount();

    double get(int row, int col);

    void set(int row, int col, double value);

    void addTo(int row, int col, double value);

    void scaleAt(int row, int col, double scalar);

    MatrixType createMatrix(int rows, int cols);

    MatrixType copy();

    double[][] getArrayCopy();

    void setSubArray(double[][] array, int startRow, int startCol);

    double[] times(double[] vec);

    double[] transposeTimes(double[] vec);

    double reduce(ElementFunction fn);

    double reduceByColumn(ElementFunction fn);

    double mapRange(ElementFunction fn, int startRow, int endRow, int startCol, int endCol);

    double mapRangeRows(ElementFunction fn, int startRow, int endRow, int startCol, int endCol);

    double reduceWith(ElementVisitor visitor);

    double reduceByColumnWith(ElementVisitor visitor);

    double reduceRangeWith(ElementVisitor visitor, int startRow, int endRow, int startCol, int endCol);

    double reduceRangeColumns(ElementVisitor visitor, int startRow, int endRow, int startCol, int endCol);

    MatrixType multiply(MatrixType other);

    MatrixType transpose();

    MatrixType scalarMultiply(double scalar);

    boolean isSquare();

    /**
     * The alternate names delegate to getRowCount, getColumnCount, get and set, so both naming
     * styles give the same results.
     */
    default int getRowDimension() {
        return getRowCount();
    }

    default int getColumnDimension() {
        return getColumnCount();
    }

    default double getEntry(int row, int col) {
        return get(row, col);
    }

    default void setEntry(int row, int col, double value) {
        set(row, col, value);
    }

    default double[][] getData() {
        return getArrayCopy();
    }

    default double[] operate(double[] vec) {
        return times(vec);
    }

    /**
     * Multiplies through the double[] form: the vector is converted with toArray, multiplied with
     * times, and the product is wrapped in a new RealVector.
     */
    default QueryKey operate(QueryKey vec) {
        return new RealVector(times(vec.toArray()), false);
    }

    /**
     * l_9 and the two l overloads forward to getRowCount, get and set.
     */
    default int l_9() {
        return getRowCount();
    }

    default double l(int row, int col) {
        return get(row, col);
    }

    default void l(int row, int col, double value) {
        set(row, col, value);
    }
}
