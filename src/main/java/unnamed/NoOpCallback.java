/*
 * Visitor that ignores every start and visit call and always returns 0 from end.
 */
package unnamed;

public class NoOpCallback implements ElementVisitor {
    public double end() {
        return 0.;
    }

    public void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
    }

    public void visit(int row, int column, double value) {
    }
}
