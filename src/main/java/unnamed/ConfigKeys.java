package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map whose keys and values are both unique and comparable, kept in the order of its keys and in the order of its
 * values at once: it is looked up by key or by value, and its views iterate in either order.
 */
public class ConfigKeys extends AbstractMap {

    /** Index of the key in an entry, and the order of keys. */
    public static final int KEY = 0;

    /** Index of the value in an entry, and the order of values. */
    public static final int VALUE = 1;

    /**
     * The KEY tree maps each key to its entry and the VALUE tree maps each value to it. Both hold
     * the same entry objects, so they must always change together.
     */
    private final TreeMap[] trees = {new TreeMap(), new TreeMap()};

    /** Number of entries. */
    public int entryCount;

    /** Number of changes, for the iterators to see changes made under them. */
    public int modCount;

    @Override
    public int size() {
        return entryCount;
    }

    @Override
    public boolean containsKey(Object key) {
        return lookup(checked(key), KEY) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        return lookup(checked(value), VALUE) != null;
    }

    @Override
    public Object get(Object key) {
        MapEntryNode node = lookup(checked(key), KEY);
        return node == null ? null : node.getValue();
    }

    /** Maps the key to the value; an entry that held the key or the value before goes. */
    @Override
    public Object put(Object key, Object value) {
        // Both arguments are checked before any change, so a bad argument leaves the map as it
        // was.
        Comparable k = checked(key);
        Comparable v = checked(value);
        MapEntryNode old = lookup(k, KEY);
        Object previous = old == null ? null : old.getValue();
        if (old != null) {
            deleteNode(old);
        }
        // Looked up after the key's entry is gone, so an entry holding both is deleted only once.
        // E.g. {a=1, b=2}, put(a, 2): both entries go, leaving {a=2}, size 1.
        MapEntryNode sameValue = lookup(v, VALUE);
        if (sameValue != null) {
            deleteNode(sameValue);
        }
        MapEntryNode node = new MapEntryNode(k, v);
        trees[KEY].put(k, node);
        trees[VALUE].put(v, node);
        entryCount++;
        modCount++;
        // The value the key had before, not the key that lost the value.
        return previous;
    }

    @Override
    public Object remove(Object key) {
        MapEntryNode node = lookup(checked(key), KEY);
        if (node == null) {
            return null;
        }
        deleteNode(node);
        // The deleted node still holds its data, so its value can still be returned.
        return node.getValue();
    }

    /** Removes the entry that holds the value; gives its key, or null. */
    public Object removeValue(Object value) {
        MapEntryNode node = lookup(checked(value), VALUE);
        if (node == null) {
            return null;
        }
        deleteNode(node);
        return node.getKey();
    }

    @Override
    public void clear() {
        trees[KEY].clear();
        trees[VALUE].clear();
        entryCount = 0;
        // Bumped so that iterators notice the map was cleared.
        modCount++;
    }

    /** The entry whose key (index KEY) or value (index VALUE) is the given data, or null. */
    public MapEntryNode lookup(Comparable data, int index) {
        return (MapEntryNode) trees[index].get(data);
    }

    public void deleteNode(MapEntryNode node) {
        // Call only with a node of this map; the count drops by one in any case.
        trees[KEY].remove(node.getData(KEY));
        trees[VALUE].remove(node.getData(VALUE));
        entryCount--;
        modCount++;
    }

    /** The first entry in the order of keys or of values, or null when empty. */
    public MapEntryNode first(int index) {
        Map.Entry e = trees[index].firstEntry();
        return e == null ? null : (MapEntryNode) e.getValue();
    }

    /** The entry after the given one in the order of keys or of values, or null. */
    public MapEntryNode next(MapEntryNode node, int index) {
        // Works from the node's own data, so it also finds the successor of a node just removed.
        Map.Entry e = trees[index].higherEntry(node.getData(index));
        return e == null ? null : (MapEntryNode) e.getValue();
    }

    @Override
    public Set entrySet() {
        return new ValueStore(this);
    }

    @Override
    public Set keySet() {
        return new MapKeySet(this);
    }

    @Override
    public Collection values() {
        return new ValueSource(this);
    }

    /**
     * A null throws NullPointerException; an object that is not Comparable throws
     * ClassCastException.
     */
    private static Comparable checked(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return (Comparable) o;
    }
}
