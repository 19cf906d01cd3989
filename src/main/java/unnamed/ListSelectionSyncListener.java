/*
 * Keeps a selection adapter's cached selection in step with a Swing list selection model. On each
 * selection change, and after the model is swapped, it stores the owner's current selection and
 * fires a change event carrying the old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListSelectionSyncListener implements ListSelectionListener, PropertyChangeListener {

    public void valueChanged(ListSelectionEvent e) {

        // In the two IGNORE_ADJUSTING modes, events that are still adjusting are dropped, so only
        // the settled selection triggers a sync.
        if (owner.mode == "selectedElement_IGNORE_ADJUSTING" || owner.mode == "selectedElements_IGNORE_ADJUSTING") {
            if (e.getValueIsAdjusting()) {
                return;
            }
        }

        syncSelection();
    }

    private ListSelectionSyncListener(ListSelectionAdapter o) {
        owner = o;
    }

    /**
     * The handler moves from the old model to the new one before syncing, so the replaced model
     * stops sending events; both values must be ListSelectionModel instances for the casts to
     * work.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        ((ListSelectionModel) evt.getOldValue()).removeListSelectionListener(ListSelectionAdapter.getSelectionHandler(owner));
        ((ListSelectionModel) evt.getNewValue()).addListSelectionListener(ListSelectionAdapter.getSelectionHandler(owner));
        syncSelection();
    }

    public ListSelectionSyncListener(ListSelectionAdapter o, SelectionAdapterAccess access) {
        this(o);
    }

    private void syncSelection() {
        // The old value is read before the cache is overwritten, so the event carries both values.
        Object oldSelection = ListSelectionAdapter.getCachedSelection(owner);
        ListSelectionAdapter.setCachedSelection(owner, owner.getSelection());
        owner.fireSelectionChanged(oldSelection, ListSelectionAdapter.getCachedSelection(owner));
    }

    public final ListSelectionAdapter owner;

}
