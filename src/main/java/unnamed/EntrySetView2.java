/*
 * Presents the entries of an AvlTreeMap as a set, holding no state besides that map. Membership
 * and removal both go through the map's findEntry lookup, and removal then deletes the found node.
 * Size, clear and iteration read or act on the same map, so changes made through this view show in
 * the map and the other way round.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view of the entries contained in this Map.
 */
public class EntrySetView2 extends AbstractSet {
    public final AvlTreeMap backingMap;

    public EntrySetView2(AvlTreeMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public boolean contains(Object o) {
        return o instanceof Map.Entry && this.backingMap.findEntry((Map.Entry) o) != null;
    }

    @Override
    public boolean remove(Object o) {
        // Objects that are not Map.Entry return false here, so findEntry only ever receives
        // entries.
        if (!(o instanceof Map.Entry)) {
            return false;
        } else {
            MapNode node = this.backingMap.findEntry((Map.Entry) o);
            if (node == null) {
                return false;
            } else {
                this.backingMap.deleteNode(node, true);
                return true;
            }
        }
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public int size() {
        return this.backingMap.size;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this);
    }
}
