package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;

/** J5: a change of the adjustment panel's sliders reaches the main window's applyAdjustments with the panel's values. */
class AdjustmentPanelTest {

    @Test
    void sliderChangeAppliesThePanelsValues() throws Exception {
        double[][] applied = new double[1][];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            MainWindow window = new MainWindow(main) {
                @Override
                public void applyAdjustments(double small, double medium, double wide, double lock) {
                    applied[0] = new double[] { small, medium, wide, lock };
                }
            };
            // the panel as the settings panel builds it
            AdjustmentPanel panel = new SettingsPanel(window).filterPanel;
            panel.setMediumRange(0.35f);
            panel.setLockValue(0.2f);
            JSlider wide = (JSlider) findSlider(panel, 400);
            wide.setValue(125);
        });
        assertNotNull(applied[0]);
        assertArrayEquals(new double[] { 0, 0.35, 1.25, 0.2 }, applied[0], 1e-6);
    }

    /** The panel's slider with the given maximum (the wide slider goes to 400). */
    private static java.awt.Component findSlider(AdjustmentPanel panel, int maximum) {
        for (java.awt.Component c : panel.getComponents())
            if (c instanceof JSlider && ((JSlider) c).getMaximum() == maximum)
                return c;
        return null;
    }
}
