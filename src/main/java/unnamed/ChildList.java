package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The formula cells that use the value of a cache entry ({@link AbstractValueNode}), each once.
 */
public final class ChildList {

    /**
     * A linked set drops duplicates, and toArray keeps the order in which cells were first added.
     */
    private final Set<Canvas> entries = new LinkedHashSet<>();

    /** Adds the cell; false if it was already there. */
    public boolean add(Canvas entry) {
        return entries.add(entry);
    }

    public void remove(Canvas entry) {
        entries.remove(entry);
    }

    public Canvas[] toArray() {
        return entries.toArray(new Canvas[0]);
    }
}
