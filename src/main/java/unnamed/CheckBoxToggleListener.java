/*
 * Reacts to any item state change by reading dateBox rather than the event. When dateBox is
 * selected, it hides all rows, turns timelapse off, clears reverseBox and autoStartBox and shows
 * one decoded row; otherwise it hides one decoded row.
 */
package unnamed;

import solvazo.MainWindow;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class CheckBoxToggleListener implements ItemListener {

    public final SettingsPanel panel;
    public final MainWindow    player;

    @Override
    public void itemStateChanged (ItemEvent e) {
        if (panel.dateBox.isSelected()) {
        	panel.hideAllRows();
        	player.setTimelapseEnabled(false);
            panel.reverseBox.setSelected(false);
            panel.autoStartBox.setSelected(false);
            panel.showRow(RightAlignedRowLayout.unscramble(""));
        } else {
        	panel.hideRow(JsonElement.decodeString(""));
        }
    }

    public CheckBoxToggleListener (SettingsPanel panel, MainWindow player) {
        this.panel  = panel;
        this.player = player;
    }

}
