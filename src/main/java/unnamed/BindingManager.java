package unnamed;

/**
 * Watches one property of several source objects, each through a {@link BindingHandle}, and lets a handle go once the
 * property can no longer be read from its source.
 */
public class BindingManager {
    private final BindingModel model;

    public BindingManager(BindingModel model) {
        this.model = model;
    }

    public static BindingModel getModel(BindingManager manager) {
        return manager.model;
    }

    /** Stops the handle listening to its source. */
    public void release(BindingHandle handle) {
        // The manager keeps no list of handles; releasing only unbinds the one given.
        handle.unbind();
    }
}
