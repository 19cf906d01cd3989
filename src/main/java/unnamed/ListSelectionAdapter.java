package unnamed;

import java.util.List;

import javax.swing.JList;

/**
 * Binding for a list's selection: provides the property <b>selectedElement</b> (the selected value) or
 * <b>selectedElements</b> (the selected values); the "_IGNORE_ADJUSTING" forms report only once the selection has
 * settled.
 */
public final class ListSelectionAdapter extends BindingBase {

    private final JList list;

    private ListSelectionSyncListener handler;

    private Object cachedSelection;

    public ListSelectionAdapter(JList list, String property) {
        super(property);
        this.list = list;
    }

    private boolean isPlural() {
        // Compares with ==, so mode must hold these same string literals, not an equal copy.
        return mode == "selectedElements" || mode == "selectedElements_IGNORE_ADJUSTING";
    }

    /** The selected value, or the list of the selected values for the plural properties. */
    public Object getSelection() {
        if (isPlural()) {
            List<?> values = list.getSelectedValuesList();
            return values;
        }
        return list.getSelectedValue();
    }

    public void fireSelectionChanged(Object oldSelection, Object newSelection) {
        firePropertyChange(oldSelection, newSelection);
    }

    public static ListSelectionSyncListener getSelectionHandler(ListSelectionAdapter adapter) {
        return adapter.handler;
    }

    public static Object getCachedSelection(ListSelectionAdapter adapter) {
        return adapter.cachedSelection;
    }

    public static Object setCachedSelection(ListSelectionAdapter adapter, Object selection) {
        return adapter.cachedSelection = selection;
    }

    @Override
    protected void attach() {
        handler = new ListSelectionSyncListener(this, null);
        // The selection is cached before listening starts, so the first change has an old value to
        // report.
        cachedSelection = getSelection();
        // Also listens for the list's selectionModel property, so a replaced selection model does
        // not go unheard.
        list.addPropertyChangeListener("selectionModel", handler);
        list.getSelectionModel().addListSelectionListener(handler);
    }

    @Override
    protected void detach() {
        // Undoes attach in reverse order; handler must still be set here, so detach only after
        // attach.
        list.getSelectionModel().removeListSelectionListener(handler);
        list.removePropertyChangeListener("selectionModel", handler);
        handler = null;
        cachedSelection = null;
    }
}
