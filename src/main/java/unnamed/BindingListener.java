package unnamed;

/**
 * A listener a {@link BoundPropertyHandler} has registered on an object for one property. Equal when both name the
 * same object and property; the name is interned, so handlers compare it by identity.
 */
public final class BindingListener {

    private final Object source;
    private final String propertyName;

    public BindingListener(Object source, String propertyName) {
        this.source = source;
        // Interning lets equals compare names with ==, so listeners built from equal but distinct
        // strings still match.
        this.propertyName = propertyName.intern();
    }

    public Object getSource() {
        return source;
    }

    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BindingListener)) {
            return false;
        }
        BindingListener other = (BindingListener) obj;
        return other.source == source && other.propertyName == propertyName;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash of the source to agree with equals, which compares sources by ==.
        return System.identityHashCode(source) ^ propertyName.hashCode();
    }
}
