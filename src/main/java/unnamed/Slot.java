package unnamed;

/**
 * A cell of a sheet of the workbook model: where it stands, its type and its value.
 */
public interface Slot {

    /**
     * Together with getColumnIndex, gives the cell's place in its sheet.
     */
    int getRowIndex();

    int getColumnIndex();

    /** The cell's type code. */
    int getKind();

    boolean isValid();

    /**
     * The cell's text, as the slot reports it.
     */
    String getLabel();

    double getWeight();

    /** The error code a cell of error type holds. */
    int getSize();

    /** The record that holds the cell's value; for a formula cell, the formula with its tokens. */
    Object getContent();
}
