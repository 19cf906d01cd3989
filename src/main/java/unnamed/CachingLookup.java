/*
 * Wraps another ModelAccess and keeps one CacheEntry per name, so repeated view, cell and value
 * lookups for the same name reuse a single entry. A view asked for by index is mapped to its label
 * and then to the cached entry. Cells and values go straight to the cached entry by name.
 * updateEntries refreshes the cached entries in place through a NameResolver, and the remaining
 * calls are passed to the delegate unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CachingLookup implements ModelAccess {

    /**
     * Keyed by name. Entries are created lazily by getOrCreate and are not removed anywhere in
     * this class.
     */
    private final Map<String, CacheEntry> cache;
    private final ModelAccess delegate;

    /**
     * On a miss, builds the entry from the delegate's view at the index the delegate reports for
     * that key, then stores it. Later calls with the same key return the same object.
     */
    private CacheEntry getOrCreate(String key) {
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            entry = new CacheEntry(delegate.viewAt(delegate.indexOfName(key)));
            cache.put(key, entry);
        }
        return entry;
    }

    public SlotInfo getSlotInfo(int param1, int param2) {
        return delegate.getSlotInfo(param1, param2);
    }

    public int indexOfView(Transformer transform) {
        // A cached entry asks the delegate for its own index rather than passing itself to the
        // delegate's indexOfView.
        if (transform instanceof CacheEntry) {
            CacheEntry entry = (CacheEntry) transform;
            return entry.indexIn(delegate);
        }
        return delegate.indexOfView(transform);
    }

    public int indexOfName(String name) {
        return delegate.indexOfName(name);
    }

    public void updateEntries(NameResolver resolver) {
        // Snapshots the cached keys into an array and pairs each name with the delegate's index
        // for it. Then, for each pair, the cached entry is updated with the resolver's result for
        // that name.
        String names[] = new String[cache.size()];
        names = cache.keySet().toArray(names);
        SortedName sorted[] = new SortedName[names.length];
        for (int index = 0; index < names.length; index++) {
            String name = names[index];
            sorted[index] = new SortedName(name, delegate.indexOfName(name));
        }

        for (int index = 0; index < sorted.length; index++) {
            String name = sorted[index].getName();
            CacheEntry entry = cache.get(name);
            entry.update(resolver.lookup(name));
        }
    }

    public Identifiable resolveEntry(Identity param1) {
        return delegate.resolveEntry(param1);
    }

    public CachingLookup(ModelAccess delegate) {
        this.delegate = delegate;
        cache = new HashMap<String, CacheEntry>();
    }

    public String describeEntry(VersionNumber param1) {
        return delegate.describeEntry(param1);
    }

    public Transformer viewAt(int index) {
        // Going through the label means a view fetched by index and a lookup by the same name
        // share one cached entry.
        return getOrCreate(getLabelAt(index));
    }

    public int getParentIndex(int index) {
        return delegate.getParentIndex(index);
    }

    public Cell getCell(String name, int param2, int param3) {
        CacheEntry entry = getOrCreate(name);
        return entry.cell(param2, param3);
    }

    public LayerInfo getLayerInfo(int index) {
        return delegate.getLayerInfo(index);
    }

    public Item2[] getChildren(Cell param1) {
        // Leaf cells are rejected with a RuntimeException and never reach the delegate.
        if (param1 instanceof LeafCell) {
            throw new RuntimeException(com.drew.metadata.iptc.nuL.l(""));
        }
        return delegate.getChildren(param1);
    }

    public String getLabelAt(int index) {
        return delegate.getLabelAt(index);
    }

    public LeafCell getValueIn(String name, int param2, int param3) {
        CacheEntry entry = getOrCreate(name);
        return entry.value(param2, param3);
    }
}
