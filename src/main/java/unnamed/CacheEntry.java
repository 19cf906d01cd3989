package unnamed;

import java.lang.ref.WeakReference;

/**
 * An adapter made for a bean, kept by {@link ServiceRegistry2} with the property and the provider it was made for. The
 * adapter is held weakly: getValue() gives null once it is gone.
 */
public final class CacheEntry {

    private final String name;

    private final ServiceProvider provider;

    /**
     * Only the adapter is weak; the name and the provider stay strongly held for as long as the
     * entry lives.
     */
    private final WeakReference<Object> value;

    public CacheEntry(String name, ServiceProvider provider, Object value) {
        this.name = name;
        this.provider = provider;
        this.value = new WeakReference<Object>(value);
    }

    public String getName() {
        return name;
    }

    public ServiceProvider getProvider() {
        return provider;
    }

    public Object getValue() {
        return value.get();
    }
}
