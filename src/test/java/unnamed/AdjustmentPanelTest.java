package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo2;

/** The adjustment panel's sliders offset the exposure column; back at 0 the column holds its values again. */
class AdjustmentPanelTest {

    @Test
    void aSliderMovedAndBackRestoresTheColumn() throws Exception {
        double[][] seen = new double[2][];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            // The checker must be set before MainWindow builds its panels.
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            MainWindow window = new MainWindow(main);
            SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = window;
            window.initializeUi();
            double[] typed = { 0, 0.1, 0.2, 0.4 };
            for (int i = 0; i < typed.length; i++) {
                window.getPhotos().add(new Photo2(System.getProperty("java.io.tmpdir")));
                window.getTableModel().setValueAt(typed[i], i, PhotoTableModel.COLUMN_2);
            }
            // getPanel("") gives the adjustment panel. Its wide slider is the one whose maximum is
            // 400.
            JSlider wide = findSlider((AdjustmentPanel) window.toolPanel.getPanel(""), 400);
            // The offset ramps over the sequence. With four frames, frame i gets i/3 stop: 0, 1/3,
            // 2/3 and 1.
            wide.setValue(100); // 1.00 stop, over the sequence from its start to its end
            seen[0] = exposures(window);
            // A value typed under the offset counts as including it. Back at 0 it loses the full
            // stop: 0.9 − 1.0 = −0.1.
            window.getTableModel().setValueAt(0.9, 3, PhotoTableModel.COLUMN_2); // typed while the offset stands
            wide.setValue(0);
            seen[1] = exposures(window);
        });
        assertArrayEquals(new double[] { 0, 0.1 + 1 / 3.0, 0.2 + 2 / 3.0, 1.4 }, seen[0], 1e-9);
        assertArrayEquals(new double[] { 0, 0.1, 0.2, -0.1 }, seen[1], 1e-9);
    }

    private static double[] exposures(MainWindow window) {
        double[] values = new double[window.getPhotos().size()];
        for (int i = 0; i < values.length; i++) values[i] = (Double) window.getTableModel().getValueAt(i, PhotoTableModel.COLUMN_2);
        return values;
    }

    /** The panel's slider with the given maximum (the wide slider goes to 400). */
    private static JSlider findSlider(AdjustmentPanel panel, int maximum) {
        for (java.awt.Component c : panel.getComponents())
            if (c instanceof JSlider && ((JSlider) c).getMaximum() == maximum)
                return (JSlider) c;
        // null when no slider has that maximum.
        return null;
    }
}
