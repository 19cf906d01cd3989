/*
 * Serves a TableBinder's element list to a Swing table: each element is a row and each of the
 * binder's bindings (owner.getRows()) is a column. Cells are read through ModelBase's item list
 * and written back through the column's binding. The change callbacks that ModelBase invokes
 * become TableModelEvents, which are sent to every registered listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The table model a {@link TableBinder} gives its table: a row for each element, a column for each of the binder's
 * columns ({@link NodeBuilder}); an edited cell is written back through its column's binding.
 */
public final class TableBindingModel extends ModelBase implements TableModel {

    private final TableBinder owner;

    /**
     * A copy-on-write list lets a listener add or remove listeners while fire is looping, without
     * a ConcurrentModificationException.
     */
    private final List<TableModelListener> listeners = new CopyOnWriteArrayList<TableModelListener>();

    public TableBindingModel(TableBinder owner) {
        this.owner = owner;
    }

    /** Shows the given elements; tells of the change when asked to. */
    public void update(List<?> elements, boolean sendAllChanged) {
        setItemList(elements, sendAllChanged);
    }

    @Override
    public PrioritizedTask[] getItems() {
        List<NodeBuilder> rows = owner.getRows();
        // The columns are the binder's bindings, not the elements; the elements are counted by
        // itemCount.
        return rows.toArray(new PrioritizedTask[rows.size()]);
    }

    public int getRowCount() {
        return itemCount();
    }

    public int getColumnCount() {
        return owner.getRows().size();
    }

    public String getColumnName(int column) {
        return owner.getRow(column).getLabel();
    }

    public Class<?> getColumnClass(int column) {
        return owner.getRow(column).getType();
    }

    public boolean isCellEditable(int row, int column) {
        // Editing needs both the whole binder and this column's binding to be enabled; the row
        // plays no part.
        return owner.isEnabled() && owner.getRow(column).isEnabled();
    }

    public Object getValueAt(int row, int column) {
        return valueAt(row, column);
    }

    /** Writes the value to the row's element through the column's binding. */
    public void setValueAt(Object value, int row, int column) {
        // Order matters: attach the row's element and the value, complete, then build. The finally
        // block clears the value and element even when build throws, so a stale row is never
        // carried into the next edit.
        NodeBuilder binding = owner.getRow(column);
        NodeBuilder.addValue(binding, itemAt(row));
        NodeBuilder.setValueOf(binding, value);
        NodeBuilder.complete(binding);
        try {
            NodeBuilder.build(binding);
        } finally {
            NodeBuilder.resetInstance(binding);
            NodeBuilder.setValueOf(binding, null);
            NodeBuilder.addValue(binding, null);
        }
    }

    public void addTableModelListener(TableModelListener listener) {
        listeners.add(listener);
    }

    public void removeTableModelListener(TableModelListener listener) {
        listeners.remove(listener);
    }

    private void fire(TableModelEvent event) {
        for (TableModelListener listener : listeners) {
            listener.tableChanged(event);
        }
    }

    @Override
    public void modelChanged() {
        // A last row of Integer.MAX_VALUE tells Swing that every row from 0 on may have changed.
        fire(new TableModelEvent(this, 0, Integer.MAX_VALUE));
    }

    @Override
    public void rangeChanged(int row, int column) {
        fire(new TableModelEvent(this, row, row, column));
    }

    @Override
    public void fireIntervalAdded(int index, int length) {
        // Rows are inclusive: index 3 with length 2 inserts rows 3 and 4.
        fire(new TableModelEvent(this, index, index + length - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    @Override
    public void fireIntervalRemoved(int index, int length) {
        fire(new TableModelEvent(this, index, index + length - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }

    @Override
    public void elementChanged(int row) {
        // The single-row constructor marks every column of that row as updated.
        fire(new TableModelEvent(this, row));
    }
}
