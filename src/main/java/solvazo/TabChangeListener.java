/*
 * Change listener that forwards changes from a tabbed pane to the main window's onTabChanged;
 * events from any other source are ignored.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener
{
    final MainWindow owner;

    TabChangeListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent ex) {
        if (ex.getSource() instanceof JTabbedPane) {
            JTabbedPane sourceTabbedPane = (JTabbedPane) ex.getSource();
            this.owner.onTabChanged(sourceTabbedPane);
        }
    }
}
