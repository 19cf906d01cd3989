/*
 * Reacts to item changes by checking the control panel's enable box, whatever item fired the
 * event. When the box is selected, it resets the panel and sets a status. If the main window's
 * settings also have folders and its count is non-zero, it shows an error, sets the count to zero
 * and selects the checkboxes in both options and tabs. When the box is clear, it only shows a
 * message.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.ControlPanel;

public class MainWindowSelectionListener implements ItemListener {

    public final solvazo.MainWindow mainWindow;

    public final ControlPanel controlPanel;

    @Override
    public void itemStateChanged(ItemEvent event) {
        if (this.controlPanel.enableBox.isSelected()) {
            this.controlPanel.reset();
            this.controlPanel.setStatus(Labels6.decode(""));
            // The early return after zeroing the count means the checkbox changes happen only on
            // this path.
            if (this.mainWindow.getSettings().hasFolders() && this.mainWindow.getCount() != 0) {
                this.mainWindow.showError(solvazo.Messages.getString(Labels4.decrypt("")), solvazo.Messages.getString(Labels6.decode("")));
                this.mainWindow.setCount(0);
                this.mainWindow.getOptions().getCheckBox().setSelected(true);
                this.mainWindow.getTabs().getBox().setSelected(true);
                return;
            }
            return;
        }
        this.controlPanel.showMessage(Labels4.decrypt(""));
    }

    public MainWindowSelectionListener(ControlPanel controlPanel, solvazo.MainWindow mainWindow) {
        this.controlPanel = controlPanel;
        this.mainWindow = mainWindow;
    }
}
