package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The cache entries of the formula cells, found by the identity of their cell.
 */
public final class SlotTable {

    /**
     * Keyed by cell.getValue(), which for a SlotCell is the slot. The key's equals and hashCode
     * decide matches.
     */
    private final Map<Object, Canvas> entries = new HashMap<>();

    /**
     * Null when the cell has no entry.
     */
    public Canvas get(Cell cell) {
        return entries.get(cell.getValue());
    }

    public void put(Cell cell, Canvas entry) {
        entries.put(cell.getValue(), entry);
    }

    public Canvas remove(Cell cell) {
        return entries.remove(cell.getValue());
    }

    public void clear() {
        entries.clear();
    }

    /** Runs the task on every formula cell's entry. */
    public void post(RemovalTask task) {
        // Works on a copy of the values, so the task may remove entries while it runs.
        for (Canvas entry : new ArrayList<>(entries.values())) {
            task.process(entry);
        }
    }
}
