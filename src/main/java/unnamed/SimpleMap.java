package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A Registry that keeps its variables in a map. */
public class SimpleMap extends Registry {

    private final Map<String, RegistryValue> values = new HashMap<String, RegistryValue>();

    @Override
    public RegistryValue lookup(String key) {
        // Null for a key that was never registered.
        return this.values.get(key);
    }

    @Override
    public RegistryValue register(String key, RegistryValue value) {
        // Returns the value the key held before, or null if it held none.
        return this.values.put(key, value);
    }
}
