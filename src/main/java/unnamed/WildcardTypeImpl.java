/*
 * An immutable WildcardType with exactly one upper bound and at most one lower bound. Having a
 * lower bound forces the upper bound to be Object. Bounds are canonicalized through TypeUtils.
 * equals accepts any WildcardType and defers to TypeUtils.typesEqual.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable
{
    private static final long serialVersionUID = 0L;
    private final Type upperBound;
    private final Type lowerBound;
    
    /**
     * Rejects more than one lower bound, an upper-bound count other than one, null or primitive
     * bounds, and a lower bound paired with an upper bound other than Object.class.
     */
    public WildcardTypeImpl(final Type[] upperBounds, final Type[] lowerBounds) {
        Checks.checkArgument(lowerBounds.length <= 1);
        Checks.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Checks.checkNotNull(lowerBounds[0]);
            TypeUtils.checkNotPrimitive(lowerBounds[0]);
            Checks.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        }
        else {
            Checks.checkNotNull(upperBounds[0]);
            TypeUtils.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
        }
    }
    
    public int hashCode() {
        // With no lower bound the left operand is 1, so the hash is 1 ^ (31 +
        // upperBound.hashCode()).
        return ((this.lowerBound != null) ? 31 + this.lowerBound.hashCode() : 1) ^ (31 + this.upperBound.hashCode());
    }
    
    public String toString() {
        if (this.lowerBound != null) {
            return de.schlichtherle.license.prn.l("") + TypeUtils.typeToString(this.lowerBound);
        }
        if (this.upperBound == Object.class) {
            return Messages4.decode((Object) "");
        }
        return de.schlichtherle.license.prn.l("") + TypeUtils.typeToString(this.upperBound);
    }
    
    public boolean equals(final Object o) {
        return o instanceof WildcardType && TypeUtils.typesEqual(this, (WildcardType)o);
    }
    
    public Type[] getUpperBounds() {
        // A new array is built on each call, so changing the returned array does not change this
        // object.
        return new Type[] { this.upperBound };
    }
    
    public Type[] getLowerBounds() {
        // Returns the shared TypeUtils.EMPTY_TYPE_ARRAY when there is no lower bound.
        return (this.lowerBound != null) ? new Type[] { this.lowerBound } : TypeUtils.EMPTY_TYPE_ARRAY;
    }
}
