package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo2;

/** J9: the long-term filter task smooths the frames' values with LOESS and leaves the outlier frame unmarked. */
class TimelapseFilterTaskTest {

    @Test
    void outlierFrameIsFilteredOut() throws Exception {
        Object[] made = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            MainWindow window = new MainWindow(main);
            SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = window; // as startApplication sets them
            for (int i = 0; i < 20; i++) {
                Photo2 frame = new Photo2(System.getProperty("java.io.tmpdir"));
                frame.setMean(i == 9 ? 0.95 : 0.5 + 0.002 * i);
                window.getPhotos().add(frame);
            }
            window.getTableModel().fireTableDataChanged();
            TimelapsePanel panel = new TimelapsePanel(window);
            // the right arrow of the first filter with Shift: +10 a click, to a smoothing of 40
            for (int i = 0; i < 4; i++)
                panel.stepPreviousSmoothingUp(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
            made[0] = window;
            made[1] = panel;
        });
        MainWindow window = (MainWindow) made[0];
        MainWindow.taskRunner.waitAll(false); // the panel's own refreshes from the slider steps share the frames' values
        ConcurrentSkipListSet<Integer> kept = new ConcurrentSkipListSet<Integer>();
        TimelapseFilterTask task = new TimelapseFilterTask((TimelapsePanel) made[1], "filter", "filter", true, kept);
        // SwingWorker hands done() and then the DONE state to the event thread through a timer: wait for the state
        CountDownLatch finished = new CountDownLatch(1);
        task.addPropertyChangeListener(e -> { if (e.getNewValue() == SwingWorker.StateValue.DONE) finished.countDown(); });
        task.run();
        task.get();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertFalse(kept.contains(9));
        assertTrue(kept.contains(3) && kept.contains(15));
        assertFalse(window.getPhotoTable().isRowSelected(9));
        assertTrue(window.getPhotoTable().isRowSelected(3));
    }
}
