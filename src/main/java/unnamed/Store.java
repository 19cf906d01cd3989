package unnamed;

/**
 * A sheet of the workbook model: its rows by index.
 */
public interface Store {

    /** Returns the row at the given 0-based index, or null where the sheet has none. */
    Section getSection(int index);
}
