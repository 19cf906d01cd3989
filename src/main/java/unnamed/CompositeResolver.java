/*
 * Chains resolvers behind one resolver, using the context's strict flag as the sign that a
 * resolver handled the call. getValue, isReadOnly and setValue clear the flag, then ask each
 * resolver in the order added and stop at the first one that sets it. The descriptor, common-type
 * and type queries do not use the flag: they look at every resolver, or at the first result that
 * is not null.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks its resolvers in the order they were added; the first that marks the context as resolved (setStrict(true))
 * gives the answer.
 */
public class CompositeResolver extends ELResolverBase {

    /**
     * The order of addition is the order in which the resolvers are asked.
     */
    private final List<ELResolverBase> resolvers = new ArrayList<ELResolverBase>();

    public void add(ELResolverBase resolver) {
        if (resolver == null) {
            throw new NullPointerException();
        }
        this.resolvers.add(resolver);
    }

    @Override
    public Object getValue(EvalSentinel context, Object base, Object property) {
        // Clearing first keeps a flag left over from an earlier call from ending the loop at the
        // first resolver.
        context.setStrict(false);
        for (ELResolverBase resolver : this.resolvers) {
            Object value = resolver.getValue(context, base, property);
            if (context.isStrict()) {
                return value;
            }
        }
        return null;
    }

    @Override
    public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
        context.setStrict(false);
        for (ELResolverBase resolver : this.resolvers) {
            boolean readOnly = resolver.isReadOnly(context, base, property);
            if (context.isStrict()) {
                return readOnly;
            }
        }
        // When no resolver claims the property, it counts as writable.
        return false;
    }

    @Override
    public void setValue(EvalSentinel context, Object base, Object property, Object val) {
        context.setStrict(false);
        for (ELResolverBase resolver : this.resolvers) {
            resolver.setValue(context, base, property, val);
            if (context.isStrict()) {
                // When no resolver sets the flag, the loop runs through all of them and the call
                // ends without stopping early.
                return;
            }
        }
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinel context, Object base) {
        List<FeatureDescriptor> all = new ArrayList<FeatureDescriptor>();
        for (ELResolverBase resolver : this.resolvers) {
            Iterator<FeatureDescriptor> descriptors = resolver.getFeatureDescriptors(context, base);
            // A resolver may give null for a base it does not handle, and that adds nothing to the
            // list.
            while (descriptors != null && descriptors.hasNext()) {
                all.add(descriptors.next());
            }
        }
        return all.iterator();
    }

    @Override
    public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object val) {
        Class<?> result = null;
        for (ELResolverBase resolver : this.resolvers) {
            Class<?> type = resolver.getCommonPropertyType(context, base, val);
            if (type != null) {
                // Keeps the most general type. Integer then Number gives Number, and a later
                // String, unrelated to Number, gives Object. A type narrower than the current
                // result leaves the result as it is.
                if (result == null || type.isAssignableFrom(result)) {
                    result = type;
                } else if (!result.isAssignableFrom(type)) {
                    result = Object.class;
                }
            }
        }
        return result;
    }

    @Override
    public Class<?> getType(EvalSentinel context, Object base) {
        // The first resolver with a non-null type wins, and the strict flag plays no part.
        for (ELResolverBase resolver : this.resolvers) {
            Class<?> type = resolver.getType(context, base);
            if (type != null) {
                return type;
            }
        }
        return null;
    }
}
