/*
 * Reacts to the enable toggle of an OptionPanel. On each item event it reads the toggle's current
 * selection rather than the event's state. When the toggle is selected, it hides all rows, turns
 * timelapse off on the player, clears the feature and auto toggles, and then shows one row. When
 * the toggle is cleared, it hides that same row.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

public class EnableToggleListener implements ItemListener {

    public final OptionPanel panel;
    public final MainWindow player;

    @Override
    public void itemStateChanged(ItemEvent e) {
        // The hide-all comes first, so that afterwards only the row shown at the end of this
        // branch is visible.
        if (panel.enableToggle.isSelected()) {
            panel.hideAllRows();
            player.setTimelapseEnabled(false);
            panel.featureToggle.setSelected(false);
            panel.autoToggle.setSelected(false);
            panel.showRow(Strings.decode(""));
        } else {
            panel.hideRow(Strings.decode(""));
        }
    }

    public EnableToggleListener(OptionPanel panel, MainWindow player) {
        this.panel = panel;
        this.player = player;
    }
}
