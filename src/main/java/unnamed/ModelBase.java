package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the Swing models that show a list of elements (list, combo box and table bindings). It keeps the elements,
 * reads a cell through the model's column bindings, watches each element's column properties and, when the list is a
 * {@link NullableList}, the list's own changes; subclasses turn these into their model events.
 */
public abstract class ModelBase {

    private List<?> elements = Collections.emptyList();

    private final List<RowWatcher> watchers = new ArrayList<RowWatcher>();

    private final ListHandler handler = new ListHandler();

    /** The model's column bindings. */
    public abstract PrioritizedTask[] getItems();

    /** All of the model changed. */
    public abstract void modelChanged();

    /** The value of a cell changed. */
    public abstract void rangeChanged(int row, int column);

    /** Elements were added. */
    public abstract void fireIntervalAdded(int index, int length);

    /** Elements were removed. */
    public abstract void fireIntervalRemoved(int index, int length);

    /** An element was replaced. */
    public abstract void elementChanged(int row);

    /** Shows the given elements (none when null); tells of the change when asked to. */
    public final void setItemList(List<?> newElements, boolean sendAllChanged) {
        // The model stops listening to the old list before the swap, or its changes would still
        // reach this model.
        if (elements instanceof NullableList) {
            ((NullableList<?>) elements).removeNull(handler);
        }
        // All old watchers stop before the new elements are watched, keeping one watcher per
        // element at the same index.
        unwatch(0, watchers.size());
        // A null list shows as empty, so itemCount is then 0.
        elements = newElements == null ? Collections.emptyList() : newElements;
        if (elements instanceof NullableList) {
            ((NullableList<?>) elements).addNull(handler);
        }
        watch(0, elements.size());
        if (sendAllChanged) {
            modelChanged();
        }
    }

    public final int itemCount() {
        return elements.size();
    }

    public final Object itemAt(int index) {
        return elements.get(index);
    }

    /** The cell's value: the column binding's source value for the row's element, or null when it can't be read. */
    public final Object valueAt(int row, int column) {
        // One binding serves every row: it is pointed at the element and read, then reset in
        // finally so it is clear for the next cell even when the read throws.
        PrioritizedTask binding = getItems()[column];
        binding.addItem(elements.get(row));
        binding.finishBuild();
        try {
            Outcome4 value = binding.getTargetValueForSource();
            // A failed read gives null instead of an exception.
            return value.isFailure() ? null : value.getValue();
        } finally {
            binding.resetState();
        }
    }

    private void watch(int index, int length) {
        for (int i = index; i < index + length; i++) {
            // Each watcher is inserted at its element's index, so watchers stay aligned with
            // elements after an insertion in the middle.
            watchers.add(i, new RowWatcher(elements.get(i)));
        }
    }

    private void unwatch(int index, int length) {
        for (int i = 0; i < length; i++) {
            // Removal is always at the same index because later watchers shift down: unwatch(2, 3)
            // removes what were watchers 2, 3 and 4.
            watchers.remove(index).stop();
        }
    }

    /** Watches one element's column properties and tells of their value changes. */
    private final class RowWatcher implements ChangeObserver {

        private final Object element;

        private final PrioritizedTask[] columns;

        RowWatcher(Object element) {
            this.element = element;
            // The columns are read once here, so stop removes the listeners from the same
            // properties they were added to.
            columns = getItems();
            for (PrioritizedTask column : columns) {
                column.getKey().addListener(element, this);
            }
        }

        void stop() {
            for (PrioritizedTask column : columns) {
                column.getKey().removeListener(element, this);
            }
        }

        public void onChange(UpdateEvent event) {
            if (!event.isValueChanged()) {
                return;
            }
            // The row is looked up when the change arrives, since insertions and removals shift
            // it.
            int row = watchers.indexOf(this);
            for (int column = 0; column < columns.length; column++) {
                // Compared by identity. If one property backs several columns, each of them gets
                // an event.
                if (columns[column].getKey() == event.getSource()) {
                    rangeChanged(row, column);
                }
            }
        }
    }

    /** Follows the changes of an observable element list. */
    private final class ListHandler implements NullMarker {

        public void onIndexChanged(NullableList list, int index, int length) {
            watch(index, length);
            fireIntervalAdded(index, length);
        }

        public void onList(NullableList list, int index, List removed) {
            unwatch(index, removed.size());
            fireIntervalRemoved(index, removed.size());
        }

        public void onValue(NullableList list, int index, Object oldValue) {
            // The replaced element's watcher stops and a new one watches the new element.
            unwatch(index, 1);
            watch(index, 1);
            elementChanged(index);
        }

        public void onRemoved(NullableList list, int index) {
            elementChanged(index);
        }
    }
}
