package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo2;

/**
 * The long-term filter task smooths the luminance the previews measured with LOESS and leaves the two outlier
 * frames (much brighter than the slowly brightening others) unmarked.
 */
class TimelapseFilterTaskTest {

    @TempDir
    Path dir;

    @Test
    void outlierFramesAreFilteredOut() throws Exception {
        Object[] made = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            made[0] = SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = new MainWindow(main); // as startApplication sets them
        });
        MainWindow window = (MainWindow) made[0];
        for (int i = 0; i < 24; i++) {
            // Grey rises by one a frame; frames 7 and 16 gain 45, so frame 7 is 152 between 106
            // and 108.
            int grey = 100 + i + (i == 7 || i == 16 ? 45 : 0);
            BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(0, 0, 30, 20);
            // Names start at 10, so the 7 and 16 in kept are table rows, not numbers from the
            // names.
            File file = dir.resolve("frame" + (10 + i) + ".jpg").toFile();
            ImageIO.write(image, "jpg", file);
            Photo2 frame = new Photo2(dir.toString());
            frame.setSourceFile(file);
            window.getTableModel().addPhoto(frame);
        }
        window.showVisualPreview();
        // The previews measure the luminance in the background; the panel needs those values
        // before it is made.
        MainWindow.backgroundTasks.waitAll(false);
        SwingUtilities.invokeAndWait(() -> {
            TimelapsePanel panel = new TimelapsePanel(window);
            // the right arrow of the first filter with Shift: +10 a click, to a smoothing of 40
            for (int i = 0; i < 4; i++)
                panel.stepPreviousSmoothingUp(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
            made[1] = panel;
        });
        MainWindow.taskRunner.waitAll(false); // the panel's own refreshes from the slider steps share the frames' values
        // A sorted set, so the failure message lists the kept rows in order.
        ConcurrentSkipListSet<Integer> kept = new ConcurrentSkipListSet<Integer>();
        TimelapseFilterTask task = new TimelapseFilterTask((TimelapsePanel) made[1], "filter", "filter", true, kept);
        // SwingWorker hands done() and then the DONE state to the event thread through a timer: wait for the state
        CountDownLatch finished = new CountDownLatch(1);
        task.addPropertyChangeListener(e -> { if (e.getNewValue() == SwingWorker.StateValue.DONE) finished.countDown(); });
        task.run();
        task.get();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // 22 is the 24 frames less the two outliers.
        assertEquals(22, kept.size(), kept.toString());
        assertFalse(kept.contains(7) || kept.contains(16));
        // The table selection follows the kept set: outlier row 7 is cleared, row 3 stays
        // selected.
        assertFalse(window.getPhotoTable().isRowSelected(7));
        assertTrue(window.getPhotoTable().isRowSelected(3));
    }
}
