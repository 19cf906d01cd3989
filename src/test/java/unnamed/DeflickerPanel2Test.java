package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;

/** J8: the deflicker panel's start button starts the deflicker with the panel's multipass choice, passes and accuracy. */
class DeflickerPanel2Test {

    @Test
    void startButtonStartsTheDeflickerWithThePanelsSettings() throws Exception {
        List<Object> started = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            MainWindow window = new MainWindow(main) {
                @Override
                public void startDeflicker(boolean multipass) {
                    DeflickerPanel2 panel = toolPanel.getDeflickerPanel();
                    started.add(multipass);
                    started.add(panel.getPasses());
                    started.add(accuracyThreshold);
                }
            };
            SolvaZoMain.mainWindow = window;
            SolvaZoMain.mainFrame = window;
            // the panel as the settings panel builds it, placed where the main window looks for it
            DeflickerPanel2 panel = new SettingsPanel(window).getPreviewPanel();
            window.toolPanel.add(panel);
            panel.setMultipass(true);
            panel.setPasses(4);
            panel.setMode(-1); // the coarse accuracy
            find(panel, JButton.class, b -> b.getActionListeners().length > 0
                    && b.getActionListeners()[0] instanceof StartActionListener).doClick();
        });
        assertEquals(List.of(true, 4, 0.005F), started);
    }

    private static <T extends AbstractButton> T find(Container root, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
