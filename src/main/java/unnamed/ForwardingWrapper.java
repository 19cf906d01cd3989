/*
 * Implements Vectorial by holding a single Backing delegate that is fixed at construction and
 * exposed through getDelegate.
 */
package unnamed;

public class ForwardingWrapper implements Vectorial
{
    private final Backing delegate;
    
    public ForwardingWrapper(final Backing delegate) {
        this.delegate = delegate;
    }
    
    public Backing getDelegate() {
        return this.delegate;
    }
}
