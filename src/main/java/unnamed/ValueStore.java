/*
 * Presents a ConfigKeys map's entries as a live set. size, clear and membership go straight to the
 * map, and iteration is handed to IndexedValue walking the key index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a {@link ConfigKeys} map, in the order of their keys.
 */
public class ValueStore extends AbstractSet {

    public final ConfigKeys data;

    public ValueStore(ConfigKeys data) {
        this.data = data;
    }

    @Override
    public Iterator iterator() {
        return new IndexedValue(this, ConfigKeys.KEY);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        // The entry's key is cast to Comparable for the lookup, so an entry whose key is not
        // Comparable throws ClassCastException instead of returning false.
        MapEntryNode node = data.lookup((Comparable) entry.getKey(), ConfigKeys.KEY);
        return node != null && node.getData(ConfigKeys.VALUE).equals(entry.getValue());
    }

    @Override
    public void clear() {
        data.clear();
    }
}
