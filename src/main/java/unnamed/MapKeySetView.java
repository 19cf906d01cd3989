/*
 * Presents the keys of a ConfigKeys map as a Set and passes each operation straight to the map, so
 * changes made through the view change the map. remove reports whether anything changed by
 * comparing entryCount before and after the call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class MapKeySetView extends AbstractSet {
	public final ConfigKeys map;

	@Override
	public Iterator iterator() {
		return new AbstractCounterValue(this, ConfigKeys.VALUE);
	}

	public MapKeySetView(ConfigKeys p_map) {
		map = p_map;
	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public boolean contains(Object p_key) {
		return map.containsKey(p_key);
	}

	@Override
	public boolean remove(Object p_key) {
		// the entry count only changes if the key was present
		int size = map.entryCount;
		map.remove(p_key);
		return map.entryCount != size;
	}

	@Override
	public int size() {
		return this.map.size();
	}
}
