/*
 * Passes every change event it receives straight to the ImportDialog's onTabChanged, keeping no
 * state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ImportTabListener implements ChangeListener {
    public final ImportDialog target;

    public ImportTabListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onTabChanged(e);
    }
}
