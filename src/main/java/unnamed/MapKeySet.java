/*
 * Live key view over a ConfigKeys map: size, contains, clear and remove all go straight to the
 * map, and iteration uses SettingsValueSupplier.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class MapKeySet extends AbstractSet {
    public MapKeySet(ConfigKeys owner) {
        super();
        this.map=owner;
    }

    @Override
    public boolean remove(Object key) {
        // Removal is detected by comparing the map's modCount before and after, so an absent key
        // returns false.
        int previousModCount=this.map.modCount;
        this.map.remove(key);
        return this.map.modCount!=previousModCount;
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Iterator iterator() {
        return new SettingsValueSupplier(this,ConfigKeys.KEY);
    }
    public final ConfigKeys map;
}
