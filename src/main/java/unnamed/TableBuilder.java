/*
 * Collects EntryInfo records under two keys, name and offset, then turns them into a TagTable. add
 * rejects a name or offset that is already taken, unless replace is set and this offset was itself
 * added earlier with replace. In that case the displaced entry's other key is dropped before the
 * new entry takes both keys. build places the entries in an array indexed by offset, sized by the
 * largest offset seen.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TableBuilder {
    private final Set keySet;
    private final Map nameIndex;
    private final Map idIndex;
    /**
     * Starts at -1, so build on an empty builder creates a zero-length array.
     */
    private int maxId = -1;

    public TableBuilder(int initialCapacity) {
        // Both maps are presized to 1.5 times the expected count, e.g. 100 entries gives 150.
        this.nameIndex = new HashMap(initialCapacity * 3 / 2);
        this.idIndex = new HashMap(initialCapacity * 3 / 2);
        this.keySet = new HashSet();
    }

    public TagTable build() {
        EntryInfo[] array = new EntryInfo[this.nameIndex.size()];
        this.nameIndex.values().toArray(array);
        // Offsets must be non-negative to index this array; slots for offsets never added stay
        // null.
        EntryInfo[] byId = new EntryInfo[this.maxId + 1];

        for (int i = 0; i < array.length; i++) {
            EntryInfo entry = array[i];
            byId[entry.getOffset()] = entry;
        }

        return new TagTable(byId, this.nameIndex);
    }

    public void add(int offset, String name, int entryId, int width, byte dtypeA, byte[] dtypeB, boolean replace) {
        // Create new Entry
        EntryInfo newEntry = new EntryInfo(offset, name, entryId, width, dtypeA, dtypeB);
        // Both clash checks and the replace bookkeeping key on offset; entryId is only carried
        // inside the EntryInfo.
        Integer entryIdObj = Integer.valueOf(offset);

        // maxId is raised before the clash checks, so an add that then throws can still enlarge
        // the array that build creates.
        if (offset > this.maxId) {
            this.maxId = offset;
        }
        // Check name clash
        EntryInfo existing = (EntryInfo) this.nameIndex.get(name);
        if (existing != null) {
            // Replacing is allowed only if this offset was added earlier with replace set;
            // removing the old offset key keeps idIndex from still pointing at the displaced
            // entry.
            if (replace && this.keySet.contains(entryIdObj)) {
                this.idIndex.remove(Integer.valueOf(existing.getOffset()));
            }
            else {
                throw new RuntimeException(MatrixFormat.unscramble((Object) "")
                                                   + name + "");
            }
        }

        // Check entry id clash
        existing = (EntryInfo) this.idIndex.get(entryIdObj);
        if (existing != null) {
            // An offset clash follows the same rule, and dropping the displaced entry's name keeps
            // nameIndex from still pointing at it.
            if (replace && this.keySet.contains(entryIdObj)) {
                this.nameIndex.remove(existing.getName());
            }
            else {
                throw new RuntimeException(de.schlichtherle.xml.nUl.l("")
                                                   + offset + MatrixFormat.unscramble((Object) ""));
            }
        }

        // Register new entry
        if (replace) {
            // Only offsets added with replace become eligible for a later replacement.
            this.keySet.add(entryIdObj);
        }

        this.idIndex.put(entryIdObj, newEntry);
        this.nameIndex.put(name, newEntry);
    }
}
