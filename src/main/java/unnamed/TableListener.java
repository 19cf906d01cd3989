package unnamed;

import java.util.List;

import javax.swing.JTable;

/**
 * Follows the table property and the element list of a {@link TableBinder}: gives the table a model on the first
 * elements written, shows each new list, and drops the model when the table changes.
 */
public final class TableListener implements ChangeObserver {

    public final TableBinder owner;

    public TableListener(TableBinder owner, Object marker) {
        this.owner = owner;
    }

    public void onChange(UpdateEvent event) {
        // Events that leave the value unchanged are ignored.
        if (!event.isValueChanged()) {
            return;
        }
        // The table property changed. The old model is dropped, and the list turns active or
        // inactive when validity flips; otherwise an active list has its value cleared.
        if (event.getSource() == TableBinder.tableFactoryOf(owner)) {
            TableBinder.clearTableOf(owner);
            boolean wasValid = TableBinder.isValidValue(owner, event.getOldValue());
            boolean isValid = TableBinder.isValidValue(owner, event.getNewValue());
            ListProperty elements = TableBinder.modelOf(owner);
            if (wasValid != isValid) {
                elements.setActive(isValid);
            } else if (elements.isActive()) {
                elements.setValueRaw(null, null);
            }
        } else {
            // Element events must be TaggedRecord, or the cast throws; enabled ones are not shown.
            if (((TaggedRecord) event).isEnabled()) {
                return;
            }
            // The table and its model are made only when the first list arrives, from the table
            // property's value for the target.
            if (TableBinder.tableOf(owner) == null) {
                JTable table = TableBinder.setTable(owner,
                        (JTable) TableBinder.tableFactoryOf(owner).getValue(owner.getTarget()));
                table.setModel(TableBinder.setHandle(owner, new TableBindingModel(owner)));
            }
            // true: listeners hear that all rows changed.
            TableBinder.handleOf(owner).update((List) event.getNewValue(), true);
        }
    }
}
