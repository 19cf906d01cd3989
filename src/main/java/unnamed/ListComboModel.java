/*
 * Combo box model that keeps a selected item and its index on top of the item list held by
 * ModelBase and notifies ListDataListeners of changes. Listeners are kept in a
 * CopyOnWriteArrayList and notified from last to first. The interval callbacks keep the selection
 * valid: adding the first items to an empty list selects element 0, and removing the selected item
 * moves the selection to the item before the removed range.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ListComboModel extends ModelBase implements ComboBoxModel {

    private final List<ListDataListener> listeners;

    private Object selectedItem = null;

    // index of the selected item, or -1
    private int selectedIndex;

    public final FilterController owner;

    /**
     * Creates a model owned by the given filter controller.
     *
     * @param filter_controller
     */
    public ListComboModel(final FilterController filter_controller) {
        super();
        owner = filter_controller;
        selectedIndex = -1;
        listeners = new CopyOnWriteArrayList<>();
    }

    public void addListDataListener(final ListDataListener listDataListener) {
        listeners.add(listDataListener);
    }

    public void removeListDataListener(final ListDataListener listDataListener) {
        listeners.remove(listDataListener);
    }

    public int getSize() {
        return itemCount();
    }

    public Object getElementAt(final int i) {
        return itemAt(i);
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(final Object object) {
        // Returns early when nothing changes: the same item by equals, or null while nothing is
        // selected. Otherwise listeners get a contents-changed event with indices -1, -1, and then
        // the index is found by a linear equals search, staying -1 if the item is absent.
        if (!(selectedItem != null && !selectedItem.equals(object))
                && !(selectedItem == null && object != null))
            return;
        selectedItem = object;
        fireContentsChanged(-1, -1);
        selectedIndex = -1;
        if (object != null) {
            final int j = itemCount();
            for (int i = 0; i < j; i++) {
                if (!object.equals(getElementAt(i)))
                    continue;
                selectedIndex = i;
                break;
            }
        }
    }

    @Override
    public void elementChanged(final int index) {
        fireContentsChanged(index, index);
    }

    @Override
    public void fireIntervalAdded(final int i, final int j) {
        assert j > 0;
        // j is a count, not an end index: adding 2 items at index 3 reports the closed range 3 to
        // 4.
        final ListDataEvent ldl = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, i, i + j - 1);
        for (int k = listeners.size() - 1; k >= 0; k--)
            listeners.get(k).intervalAdded(ldl);

        // When the item count equals the added count, the list was empty before, so with no
        // selection its first element is selected.
        if (itemCount() == j && selectedItem == null)
            setSelectedItem(getElementAt(0));
    }

    @Override
    public void fireIntervalRemoved(final int start, final int end) {
        assert end > 0;
        final ListDataEvent ldl = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, start, start + end - 1);
        for (int k = listeners.size() - 1; k >= 0; k--)
            listeners.get(k).intervalRemoved(ldl);

        // Example: start 2, end 3 removes indices 2 to 4; a selectedIndex of 3 falls inside, so
        // element 1 becomes selected, or null if the list is now empty.
        if (selectedIndex >= start && selectedIndex < start + end) {
            if (itemCount() == 0)
                setSelectedItem(null);
            else
                setSelectedItem(getElementAt(Math.max(start - 1, 0)));
        }
    }

    @Override
    public void rangeChanged(int start, int end) {
    }

    /**
     * Notifies the listeners that the whole list has changed.
     */
    @Override
    public void modelChanged() {
        fireContentsChanged(0, itemCount());
    }

    public void setItems(final List<?> vector, final boolean bool) {
        setItemList(vector, false);
        // The old selection is kept only when bool is true and selectedIndex is -1. These fields
        // are set directly, so no selection event fires beyond the modelChanged call at the end.
        if (!bool || selectedIndex != -1) {
            selectedItem = null;
            selectedIndex = -1;
        }
        if (itemCount() <= 0) {
            if (selectedIndex != -1) {
                selectedIndex = -1;
                selectedItem = null;
            }
        } else if (selectedItem == null) {
            // A non-empty list with no selection selects its first element.
            selectedIndex = 0;
            selectedItem = getElementAt(selectedIndex);
        }
        modelChanged();
    }

    private void fireContentsChanged(final int i, final int j) {
        final ListDataEvent ldl = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, i, j);
        for (int k = listeners.size() - 1; k >= 0; k--)
            listeners.get(k).contentsChanged(ldl);
    }

    @Override
    public PrioritizedTask[] getItems() {
        return new PrioritizedTask[0];
    }

}
