/*
 * Forwards every item state change, selection and deselection alike, to the ImportDialog's
 * showTask.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class FilterCheckListener implements ItemListener {
    public final ImportDialog target;

    public FilterCheckListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        target.showTask(e);
    }
}
