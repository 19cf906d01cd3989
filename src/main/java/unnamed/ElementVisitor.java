package unnamed;

/**
 * Reads the entries of a matrix one by one without changing them.
 */
public interface ElementVisitor {

    void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    void visit(int row, int column, double value);

    double end();

    /**
     * begin and result forward to start and end, matching the method names of ElementFunction.
     */
    default void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
        start(rows, columns, startRow, endRow, startColumn, endColumn);
    }

    default double result() {
        return end();
    }
}
