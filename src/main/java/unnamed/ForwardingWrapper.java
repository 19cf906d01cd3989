package unnamed;

public class ForwardingWrapper implements Provider3
{
    private final Backing delegate;
    
    public ForwardingWrapper(final Backing delegate) {
        this.delegate = delegate;
    }
    
    public Backing getDelegate() {
        return this.delegate;
    }
}
