/*
 * On every action event, deselects three check boxes of the settings panel given at construction:
 * dateBox, autoStartBox and reverseBox, in that order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonListener implements ActionListener {

    public final SettingsPanel panel;

    public ButtonListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.panel.dateBox.setSelected(false);
        this.panel.autoStartBox.setSelected(false);
        this.panel.reverseBox.setSelected(false);
    }
}
