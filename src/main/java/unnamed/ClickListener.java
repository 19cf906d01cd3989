/*
 * When the main window reports ready, each action event queues mainWindow.update(false) through
 * MainWindow.runLater; otherwise the event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.MainWindow;

public class ClickListener
implements ActionListener {
    public final MainWindow panel;

    @Override
    public void actionPerformed(ActionEvent event) {
        if (this.panel.isReady()) {
            MainWindow mainWindow = this.panel;
            MainWindow.runLater(() -> mainWindow.update(false));
        }
    }

    /**
     * Only the window is stored; the settings panel argument is discarded.
     */
    public ClickListener(SettingsPanel panel, MainWindow mainWindow) {
        this.panel = mainWindow;
    }
}
