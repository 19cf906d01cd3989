/*
 * Keeps the loop box and the auto-start box from both being selected, and passes the loop box's
 * state to the main window on each item event.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

public class LoopListener implements ItemListener {

    public final SettingsPanel panel;
    public final MainWindow controller;

    public LoopListener(SettingsPanel panel, MainWindow controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (panel.loopBox.isSelected()) {
            panel.autoStartBox.setSelected(false); // loop and auto start exclude each other
        }
        // This runs on deselection too, so the window's loop mode follows the box either way.
        controller.setLoopMode(panel.loopBox.isSelected());
    }
}
