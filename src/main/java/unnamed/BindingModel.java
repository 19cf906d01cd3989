package unnamed;

/** The property that a {@link BindingManager} watches, with the listeners of each source object. */
public class BindingModel {
    /**
     * Keyed by source object; the value type is left open.
     */
    private final AbstractListenerMap<Object, ?> listeners;

    public BindingModel(AbstractListenerMap<Object, ?> listeners) {
        this.listeners = listeners;
    }

    public AbstractListenerMap<Object, ?> getListeners() {
        return this.listeners;
    }
}
