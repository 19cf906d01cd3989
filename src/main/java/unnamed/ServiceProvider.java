package unnamed;

/**
 * Gives adapters for a kind of bean: tells whether it gives one for a bean type and property, makes it, and names the
 * class whose properties the adapter has. Providers are named in META-INF/services files read by
 * {@link ServiceRegistry2}.
 */
public interface ServiceProvider {

    /**
     * A false answer means this provider makes no adapter for that pair.
     */
    boolean supports(Class<?> type, String property);

    Object resolve(Object bean, String property);

    Class<?> providedClass(Class<?> type);
}
