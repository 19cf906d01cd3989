package unnamed;

/**
 * Clears the formula results that read a blank cell once the cell gets a value.
 */
public final class RemovalTask {

    private final ResourceCache cache;
    private final CellKey sheet;
    private final int row;
    private final int column;

    public RemovalTask(ResourceCache cache, CellKey sheet, int row, int column) {
        this.cache = cache;
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }

    public void process(Canvas entry) {
        // Only entries that read this very cell are touched. The state is reset before the entry
        // is handed to the cache's listener.
        if (entry.usesBlank(sheet, row, column)) {
            entry.resetState();
            entry.accept(cache.listener);
        }
    }
}
