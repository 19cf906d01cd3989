package unnamed;

/**
 * Wraps the variable registry an expression is compiled with and records each variable it finds; unwrap gives a
 * registry of the recorded variables alone (null when none was looked up), which the compiled expression keeps.
 */
public class CachingLookup2 extends Registry {

    private final Registry target;

    private SimpleMap found;

    public CachingLookup2(Registry target) {
        if (target == null) {
            throw new NullPointerException();
        }
        this.target = target;
    }

    @Override
    public RegistryValue lookup(String key) {
        // Created on the first lookup even when nothing is found, so unwrap then gives an empty
        // registry, not null.
        if (this.found == null) {
            this.found = new SimpleMap();
        }
        RegistryValue value = this.target.lookup(key);
        // Misses are not recorded.
        if (value != null) {
            this.found.register(key, value);
        }
        return value;
    }

    @Override
    public RegistryValue register(String key, RegistryValue value) {
        if (this.found == null) {
            this.found = new SimpleMap();
        }
        // Registrations go to the recorded set only; the wrapped registry is never changed.
        return this.found.register(key, value);
    }

    public Registry unwrap() {
        return this.found;
    }
}
