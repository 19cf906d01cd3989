package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of a {@link ConfigKeys} map, in the order of their keys.
 */
public class ValueSource extends AbstractCollection {

    public final ConfigKeys store;

    public ValueSource(ConfigKeys store) {
        this.store = store;
    }

    @Override
    public Iterator iterator() {
        // The iterator walks the map in key order.
        return new SettingValue(this, ConfigKeys.KEY);
    }

    @Override
    public int size() {
        return store.size();
    }

    @Override
    public boolean contains(Object value) {
        // Searches the map's values, not its keys.
        return store.containsValue(value);
    }

    @Override
    public void clear() {
        // Clearing this view clears the map itself.
        store.clear();
    }
}
