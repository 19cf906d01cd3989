/*
 * Keeps the settings panel in step when a checkbox changes. It reads autoStartBox rather than the
 * event, so every change gives the same result for the same box state.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;

public class CheckBoxItemListener implements ItemListener
{
    /**
     * Owner.
     */
    public final SettingsPanel panel;
    public final MainWindow controller;

    public CheckBoxItemListener(SettingsPanel panel, MainWindow controller)
    {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Auto-start and loop mode are kept exclusive: the loop box and the controller are both
        // cleared, the rows are reset to a single info row and the main frame is enabled again.
        if(panel.autoStartBox.isSelected())
        {
            panel.loopBox.setSelected(false); // uncheck loopMode checkbox
            controller.setLoopMode(false);
            panel.hideAllRows();
            panel.showRow(FlagSet2.xorText("")); // show info
            SolvaZoMain.mainFrame.setEnabled(true);
        }
        else
        {
            panel.hideRow(DefaultChoiceLabel.decodeString(""));
        }
    }
}
