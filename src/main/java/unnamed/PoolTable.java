package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of a sheet's rule blocks ({@link MethodSignature3}), each known by its index.
 */
public class PoolTable {

    private final List<MethodSignature3> entries = new ArrayList<MethodSignature3>();

    /** Returns the index of the block, adding it at the end if the table does not hold it yet. */
    public int indexOf(MethodSignature3 entry) {
        for (int i = 0; i < entries.size(); i++) {
            // Compares by identity, so equal but distinct blocks get separate indices.
            if (entries.get(i) == entry)
                return i;
        }
        entries.add(entry);
        return entries.size() - 1;
    }

    /** The block at the index, or null if there is none. */
    public MethodSignature3 get(int index) {
        // An index out of range gives null rather than an exception.
        if (index < 0 || index >= entries.size())
            return null;
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    /** Removes the block at the index; the later blocks move up one. */
    public void release(int index) {
        // Every later block moves down one index, so indices handed out earlier for those blocks
        // stop matching.
        entries.remove(index);
    }
}
