/*
 * Resolves EL properties on Map bases by using the property as the map key. Each method acts only
 * when the base is a non-null Map. Most of them then call setStrict(true) on the context; for any
 * other base they return null or false, or do nothing, without touching the context. Writes are
 * refused when the resolver was built read-only or the map is the JDK unmodifiable-map wrapper.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapPropertyResolver extends ELResolverBase {
    /**
     * Captures the class of the JDK unmodifiable wrapper once. The checks compare classes exactly,
     * so only maps of this same wrapper class count as unmodifiable.
     */
    private static Class<?> unmodifiableMapClass = Collections.unmodifiableMap(new HashMap()).getClass();
    private boolean readOnly;

    public MapPropertyResolver(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * A map can hold any key, so the common property type is Object.
     */
    public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && (base instanceof Map)) {
            context.setStrict(true);
            return Object.class;
        }
        return null;
    }

    public void setValue(EvalSentinel context, Object base, Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && (base instanceof Map)) {
            context.setStrict(true);
            Map map = (Map) base;
            // Refuses the write before touching the map. A non-Map base falls through and nothing
            // is written.
            if (readOnly || map.getClass() == unmodifiableMapClass) {
                throw new PropertyNotWritableException();
            }
            map.put(property, value);
        }
    }

    public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && (base instanceof Map)) {
            context.setStrict(true);
            Map map = (Map) base;
            return (readOnly || map.getClass() == unmodifiableMapClass);
        }
        return false;
    }

    /**
     * Unlike the other methods, this one neither checks the context for null nor marks it strict.
     */
    public Class<?> getType(EvalSentinel context, Object base) {
        if (base != null && (base instanceof Map)) {
            return Object.class;
        }
        return null;
    }

    /**
     * Builds a fresh descriptor for each key present. A null key gives a null name and type, and
     * other keys use toString() and their runtime class.
     */
    public Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinel context, Object base) {
        if (base != null && (base instanceof Map)) {
            Map map = (Map) base;
            Iterator keys = map.keySet().iterator();
            List<FeatureDescriptor> list = new ArrayList<>();
            while (keys.hasNext()) {
                Object key = keys.next();
                FeatureDescriptor desc = new FeatureDescriptor();
                String name = (key == null ? null : key.toString());
                desc.setName(name);
                desc.setDisplayName(name);
                desc.setShortDescription("");
                desc.setExpert(false);
                desc.setHidden(false);
                desc.setPreferred(true);
                desc.setValue("type", key == null ? null : key.getClass());
                desc.setValue("resolvableAtDesignTime", Boolean.TRUE);
                list.add(desc);
            }
            return list.iterator();
        }
        return null;
    }

    public MapPropertyResolver() {
        super();
        this.readOnly = false;
    }

    /**
     * Returns null both for a missing key and a key mapped to null, and also for a non-Map base.
     */
    public Object getValue(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && (base instanceof Map)) {
            context.setStrict(true);
            Map map = (Map) base;
            return map.get(property);
        }
        return null;
    }
}
