package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener that refreshes the owner's state on item and property changes.
 */
public class ItemRefreshListener implements ItemListener, PropertyChangeListener {

    /**
     * Reference to the owner whose state is refreshed
     */
    public final SelectionStateOwner owner;

    public ItemRefreshListener(final SelectionStateOwner owner, final StateOwnerAccess access) {
        this(owner);
    }

    /**
     * Creates a refresh listener with the provided reference to the owner.
     * 
     * @param owner
     *            the owner whose state is refreshed
     */
    private ItemRefreshListener(final SelectionStateOwner owner) {
        this.owner = owner;
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(final ItemEvent e) {
        refresh();
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        refresh();
    }

    /**
     * Recomputes the owner's state and notifies the change from the old to
     * the new value.
     */
    private void refresh() {
        final boolean oldValue = SelectionStateOwner.getState(owner);
        SelectionStateOwner.setState(owner, owner.computeState());
        owner.fireStateChange(Boolean.valueOf(oldValue), Boolean.valueOf(SelectionStateOwner.getState(owner)));
    }
}
