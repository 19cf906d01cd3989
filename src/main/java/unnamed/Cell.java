/*
 * Read-only view of one cell at a row and column, carrying a Transformer and descriptive
 * attributes; no method here changes it.
 */
package unnamed;

/**
 * Ячейка объекта.
 */
public interface Cell {
    int getRowIndex();

    int getColumnIndex();

    Transformer getTransformer();

    boolean isValid();

    String getLabel();

    double getWeight();

    int getKind();

    int getSize();

    Object getValue();
}
