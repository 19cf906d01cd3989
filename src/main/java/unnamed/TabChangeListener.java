package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Set by TabbedPaneStyler.decorateTabs: the label of the selected tab is bold, the others plain. */
public class TabChangeListener implements ChangeListener {

    @Override
    public void stateChanged(ChangeEvent e) {
        JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            Component tab = tabbedPane.getTabComponentAt(i);
            // Tabs without their own component keep their title font and are skipped.
            if (tab != null) {
                // Only the style changes; deriveFont keeps the family and size.
                tab.setFont(tab.getFont().deriveFont(i == tabbedPane.getSelectedIndex() ? Font.BOLD : Font.PLAIN));
            }
        }
    }
}
