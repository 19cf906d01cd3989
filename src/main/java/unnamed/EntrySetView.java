/*
 * Presents a ConfigKeys map as a set of Map.Entry objects without storing entries. size and clear
 * go straight to the map. contains and remove find the node holding an entry's value under the
 * VALUE index and accept it only when that node's KEY data equals the entry's key; iteration is an
 * OwnedValue over the VALUE order.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    public final ConfigKeys map;

    public EntrySetView(ConfigKeys map) {
        super();
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        // Non-entries return false, but an entry whose value is not Comparable throws
        // ClassCastException here.
        MapEntryNode p = map.lookup((Comparable) entry.getValue(), ConfigKeys.VALUE);
        return p != null && p.getData(ConfigKeys.KEY).equals(key);
    }

    @Override
    public Iterator iterator() {
        return new OwnedValue(this, ConfigKeys.VALUE);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry))
            return false;

        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        MapEntryNode entryNode = map.lookup((Comparable) entry.getValue(), ConfigKeys.VALUE);

        // Remove only if a node exists for the value and its key matches.
        if (entryNode != null && entryNode.getData(ConfigKeys.KEY).equals(key)) {
            map.deleteNode(entryNode);
            return true;
        }
        return false;
    }
}
