/*
 * Declares the resolver contract for reading, writing, typing and describing the properties of a
 * base object. Each operation receives an EvalSentinel context plus base and property objects, and
 * implementations must supply all six methods. The two string constants name attributes for the
 * results of getFeatureDescriptors.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

public abstract class ELResolverBase
{
    /**
     * ELResolver property name used by <code>getFeatureDescriptors</code>
     * method representing the type of the variable.
     */
    public static final String TYPE             = "type";

    public static final String RESOLVABLE_AT_DESIGN_TIME = "resolvableAtDesignTime";

    public abstract Object getValue( EvalSentinel context, Object base, Object property );
    public abstract boolean isReadOnly( EvalSentinel context, Object base, Object property );
    public abstract void setValue( EvalSentinel context, Object base, Object property, Object val );
    public abstract Iterator<FeatureDescriptor> getFeatureDescriptors( EvalSentinel context, Object base );
    public abstract Class<?> getCommonPropertyType( EvalSentinel context, Object base, Object val );
    public abstract Class<?> getType( EvalSentinel context, Object property );
}
