package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The option table of a drawing record: its properties ({@link SortableItem}), kept in the order of their ids.
 */
public class SortContext {

    private final List<SortableItem> entries = new ArrayList<>();

    /** The properties of the table. */
    public List<SortableItem> getEntries() {
        // Returns the live list. Nothing here sorts it, so whoever adds entries must keep them in
        // id order.
        return entries;
    }
}
