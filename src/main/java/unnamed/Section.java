package unnamed;

/**
 * A row of a sheet of the workbook model: its cells by column.
 */
public interface Section {

    /** Returns the cell at the given 0-based column, or null where the row has none. */
    Slot getSlot(int index);
}
