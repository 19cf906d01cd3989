/*
 * Discovers ServiceProvider classes listed in META-INF/services files visible to the calling
 * thread's context class loader. It uses them either to list bean properties for a class or to
 * resolve one property value on an object. Both static entry points share one instance, which
 * loads providers lazily and scans each loader and each service-file URL only once.
 * collectProperties gathers supported descriptors from every provider. resolve picks the first
 * provider supporting the bean's class and the property name, and caches values per bean in a
 * weak-keyed map. None of the collections use locking.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ServiceRegistry2 {
    /**
     * The single instance behind getProperties and getValue. The public constructor still allows
     * separate registries, each with its own providers and cache.
     */
    private static final ServiceRegistry2 INSTANCE = new ServiceRegistry2();
    /**
     * Keys are held weakly, so a bean's list drops out once the bean is otherwise unreachable.
     * WeakHashMap compares keys with equals, so two equal beans share one list.
     */
    private final Map<Object, List<CacheEntry>> cache;

    /**
     * Filled in discovery order, and that order decides which provider findProvider returns first.
     */
    private final List<ServiceProvider> providers = new ArrayList<>();

    /**
     * Makes loadContextServices scan each context loader at most once per registry.
     */
    private final Set<ClassLoader> loadedLoaders;
    /**
     * Records service-file URLs already read, so the same file reached through several loaders
     * adds its providers only once.
     */
    private final Set<URL> visitedUrls;

    public static List<PropertyDescriptor> getProperties(final Class<?> format) {
        return INSTANCE.collectProperties(format);
    }

    public static Object getValue(final Object bean, final String property) {
        return INSTANCE.resolve(bean, property);
    }

    public ServiceRegistry2() {
        loadedLoaders = new HashSet<>();
        visitedUrls = new HashSet<>();
        cache = new WeakHashMap<>();
    }

    private void loadServices(final ClassLoader loader) {
        // Need to scan and load all
        String lookup = "META-INF/services/" + ServiceProvider.class.getName();
        try {
            // getResources also includes resources from the parent loaders. An IOException here
            // ends the scan silently and keeps any providers already added.
            Enumeration<URL> resources = loader.getResources(lookup);
            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                // Only read each service file once
                if (!visitedUrls.contains(url)) {
                    // The URL is marked before reading, so a file that fails partway is never
                    // retried.
                    visitedUrls.add(url);
                    readServiceFile(url);
                }
            }
        } catch (IOException e) {
        }
    }

    private void loadContextServices() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        // Keyed on the calling thread's loader, so a thread with a different context loader
        // triggers a new scan that can append more providers.
        if (!loadedLoaders.contains(loader)) {
            loadedLoaders.add(loader);
            loadServices(loader);
        }
    }

    private void readServiceFile(final URL url) {
        InputStream is = null;
        BufferedReader reader = null;

        try {
            is = url.openStream();
            reader = new BufferedReader(new InputStreamReader(is, CharsetNames.decode("")));
            String provider;

            // Each line is taken whole as a class name, without trimming or skipping blank lines.
            // A name that cannot be loaded is dropped by the ClassNotFoundException handler.
            // Class.forName resolves names with this class's own loader, not with the loader that
            // was scanned.
            while ((provider = reader.readLine()) != null) {
                try {
                    // A listed class that is not a ServiceProvider throws ClassCastException. No
                    // handler catches it, so it leaves readServiceFile and ends the scan.
                    providers.add((ServiceProvider) Class.forName(provider).newInstance());
                } catch (IllegalAccessException e) {
                } catch (InstantiationException e) {
                } catch (ClassNotFoundException e) {
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        }

        // Close if opened
        if (reader != null) {
            try {
                // Closing the reader also closes the InputStreamReader and the URL stream beneath
                // it.
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    private List<PropertyDescriptor> collectProperties(final Class<?> format) {
        if (format == null) {
            throw new IllegalArgumentException(com.drew.lang.AuX.l(""));
        }

        // Providers load here, so the results reflect the caller's context loader plus any loaders
        // scanned earlier.
        loadContextServices();

        List<PropertyDescriptor> properties = new ArrayList<>();

        // For each provider, get PropertyDescriptors
        for (ServiceProvider provider : providers) {
            Class<?> props = provider.providedClass(format);

            // A null from providedClass skips that provider. introspect turns
            // IntrospectionException into null, so one failing class does not abort the listing.
            if (props != null) {
                BeanInfo info = introspect(props);
                if (info != null) {
                    PropertyDescriptor[] descriptors = info.getPropertyDescriptors();

                    if (descriptors != null) {
                        for (PropertyDescriptor property : descriptors) {
                            // Each descriptor is kept only if the provider supports that format
                            // and property name. Results from several providers are concatenated
                            // without removing duplicates.
                            if (provider.supports(format, property.getName())) {
                                properties.add(property);
                            }
                        }
                    }
                }
            }
        }
        return properties;
    }

    /**
     * Any exception from Introspector becomes an empty list. Each descriptor is tagged with its
     * property type under "type" and with Boolean.TRUE under "resolvableAtDesignTime".
     */
    private List<FeatureDescriptor> describeProperties(final Class<?> format) {
        BeanInfo info = null;
        try {
            info = Introspector.getBeanInfo(format);
        } catch (Exception ignore) {
        }

        if (info == null) {
            return Collections.emptyList();
        }

        List<FeatureDescriptor> features = new ArrayList<>(info.getPropertyDescriptors().length);
        for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
            if (descriptor.getPropertyType() != null) {
                descriptor.setValue("type", descriptor.getPropertyType());
            }
            descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
            features.add(descriptor);
        }

        return features;
    }

    public Object resolve(final Object bean, final String property) {
        // Check args
        if (bean == null || property == null) {
            // A null bean or property fails before any provider loading happens.
            throw new IllegalArgumentException();
        }

        loadContextServices();

        // Let's intern the String
        String key = property.intern();

        // The interned key is what makes the == name check below work, because stored entries
        // carry this same interned string. If no provider supports the bean, null is returned and
        // the cache is untouched.
        ServiceProvider provider = findProvider(bean, key);
        if (provider != null) {
            // If we have cached values, return them
            List<CacheEntry> cacheEntries = cache.get(bean);

            if (cacheEntries != null) {
                // Cached entries found, let's see if one matches
                for (int i = cacheEntries.size() - 1; i >= 0; i--) {
                    CacheEntry cacheEntry = cacheEntries.get(i);

                    Object value = cacheEntry.getValue();
                    // A null value counts as gone, so a property whose value reads back as null is
                    // purged and resolved again instead of being served from the cache.
                    if (value == null) {
                        // If the cached value is gone, purge the entry
                        cacheEntries.remove(i);
                    } else {
                        // A hit needs both the same provider object and the identical interned
                        // name.
                        if (cacheEntry.getProvider() == provider && cacheEntry.getName() == key) {
                            return value;
                        }
                    }
                }
            }
            else {
                // No cached entries, create new list
                cacheEntries = new ArrayList<>(1);
                // The list is registered before resolving, so the bean keeps an empty list even if
                // provider.resolve then throws.
                cache.put(bean, cacheEntries);
            }

            // Resolve the property using the selected provider
            Object value = provider.resolve(bean, key);

            // Cache the value with its name and provider
            CacheEntry lastEntry = new CacheEntry(key, provider, value);
            // Example: the first call for a bean and "width" misses, resolves and appends one
            // entry. A second call finds that entry while scanning backward and returns it without
            // calling the provider.
            cacheEntries.add(lastEntry);

            return value;
        }


        return null;
    }

    private ServiceProvider findProvider(final Object bean, final String key) {
        // Matches on the bean's runtime class, and the first supporting provider in list order
        // wins.
        Class<?> beanType = bean.getClass();

        for (ServiceProvider provider : providers) {
            if (provider.supports(beanType, key)) {
                return provider;
            }
        }

        return null;
    }

    private static BeanInfo introspect(final Class<?> props) {
        try {
            return Introspector.getBeanInfo(props);
        } catch (IntrospectionException e) {
            // Only IntrospectionException is turned into null; other exceptions reach the caller.
            return null;
        }
    }
}
