/*
 * Serves top-level names from a map. A call counts as handled only when its base is null and its
 * property is a String. It then sets the strict flag on the given context, or on the owner context
 * when none is given. Reading marks a name handled only if the map holds it, so a composite
 * resolver goes on to later resolvers for unknown names. Writing stores any such name, whether new
 * or not.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Resolves the top-level names of a context (calls with a null base) from a map of name to value; setting a name
 * stores it. A call with a null context acts for the context the resolver was made for.
 */
public class ContextResolver extends ELResolverBase {

    private final EvalSentinel owner;

    private final Map<String, Object> values;

    /** values may be null: the resolver then starts with no names. */
    public ContextResolver(EvalSentinel owner, Map<String, Object> values) {
        this.owner = owner;
        // A given map is kept itself, not copied, so values set through the resolver show in it.
        this.values = values != null ? values : new HashMap<String, Object>();
    }

    private boolean resolves(EvalSentinel context, Object base, Object property) {
        if (base != null || !(property instanceof String)) {
            return false;
        }
        (context != null ? context : this.owner).setStrict(true);
        return true;
    }

    @Override
    public Object getValue(EvalSentinel context, Object base, Object property) {
        // Using containsKey rather than a null check lets a name mapped to null still count as
        // resolved and give null.
        if (base == null && property instanceof String && this.values.containsKey(property)) {
            resolves(context, base, property);
            return this.values.get(property);
        }
        return null;
    }

    @Override
    public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
        resolves(context, base, property);
        // Names are never read-only, whether or not the call was handled.
        return false;
    }

    @Override
    public void setValue(EvalSentinel context, Object base, Object property, Object val) {
        if (resolves(context, base, property)) {
            this.values.put((String) property, val);
        }
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinel context, Object base) {
        if (base != null) {
            // Returning null tells a composite resolver there is nothing to add for a non-null
            // base.
            return null;
        }
        List<FeatureDescriptor> descriptors = new ArrayList<FeatureDescriptor>();
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            FeatureDescriptor descriptor = new FeatureDescriptor();
            descriptor.setName(entry.getKey());
            descriptor.setDisplayName(entry.getKey());
            // A name that holds null is described as type Object.
            descriptor.setValue(TYPE, entry.getValue() == null ? Object.class : entry.getValue().getClass());
            descriptor.setValue(RESOLVABLE_AT_DESIGN_TIME, Boolean.TRUE);
            descriptors.add(descriptor);
        }
        return descriptors.iterator();
    }

    @Override
    public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object val) {
        return base == null ? String.class : null;
    }

    @Override
    public Class<?> getType(EvalSentinel context, Object base) {
        return base == null ? Object.class : null;
    }
}
