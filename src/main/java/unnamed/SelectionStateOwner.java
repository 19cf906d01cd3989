/*
 * Tracks a button's selected state for a binding: attach caches the state and registers a
 * listener, detach unregisters it, and the static accessors read and write the cached value.
 */
package unnamed;

import javax.swing.AbstractButton;

/**
 * Binding for a button's selected state (check boxes, toggle buttons): provides the property <b>selected</b>.
 */
public final class SelectionStateOwner extends BindingBase {

    private final AbstractButton button;

    private ItemRefreshListener listener;

    private boolean state;

    public SelectionStateOwner(AbstractButton button) {
        super("selected");
        this.button = button;
    }

    /** The button's state now. */
    public boolean computeState() {
        return button.isSelected();
    }

    public void fireStateChange(Object oldValue, Object newValue) {
        firePropertyChange(oldValue, newValue);
    }

    public static boolean getState(SelectionStateOwner owner) {
        return owner.state;
    }

    public static boolean setState(SelectionStateOwner owner, boolean state) {
        return owner.state = state;
    }

    @Override
    public void attach() {
        listener = new ItemRefreshListener(this, null);
        // The cache is set before registering, so it already holds the state when the first event
        // can arrive.
        state = button.isSelected();
        button.addItemListener(listener);
        button.addPropertyChangeListener("model", listener);
    }

    @Override
    public void detach() {
        button.removeItemListener(listener);
        button.removePropertyChangeListener("model", listener);
        // Detach removes the same listener from both registrations attach made, then drops it so a
        // later attach builds a fresh one.
        listener = null;
    }
}
