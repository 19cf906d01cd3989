/*
 * Builds the main window the way the application's start does, loads 18 solid-grey JPEG frames
 * with every third one brighter, and waits until the previews have measured them. It then drives
 * the deflicker panel only through its buttons: start computes off the event thread (joined with
 * activeTasks), and apply writes exposures. After the frames are restarted with different
 * smoothings and apply is not pressed, every frame's correction must read zero.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo2;

/**
 * On a flickering sequence (every third frame brighter) whose luminance the previews measured, the deflicker
 * panel's start and apply buttons give the bright frames a lower exposure than the others.
 */
class DeflickerPanel2Test {

    @TempDir
    Path dir;

    @Test
    void startAndApplyCorrectTheExposureOfTheBrightFrames() throws Exception {
        MainWindow[] made = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication does before the panels are made
            made[0] = SolvaZoMain.mainWindow = SolvaZoMain.mainFrame = new MainWindow(main);
            made[0].initializeUi();
        });
        MainWindow window = made[0];
        for (int i = 0; i < 18; i++) {
            // Frames 0, 3, 6, 9, 12 and 15 are grey 130 and the rest are grey 100, so the flicker
            // repeats every three frames.
            int grey = i % 3 == 0 ? 130 : 100;
            BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(0, 0, 30, 20);
            File file = dir.resolve("frame" + (10 + i) + ".jpg").toFile();
            ImageIO.write(image, "jpg", file);
            Photo2 frame = new Photo2(dir.toString());
            frame.setSourceFile(file);
            window.getTableModel().addPhoto(frame);
        }
        // The luminance the deflicker uses comes from these previews, so the background tasks must
        // finish before start is pressed.
        window.showVisualPreview();
        MainWindow.backgroundTasks.waitAll(false);

        DeflickerPanel2 panel = window.toolPanel.getDeflickerPanel();
        SwingUtilities.invokeAndWait(() -> {
            // Selecting rows 0 and 17 marks them as keyframes. The deflicker corrects only the
            // frames between them.
            window.finishLoading();
            // the first and the last frame are keyframes: the deflicker runs between them
            window.getTableModel().setValueAt(Boolean.TRUE, 0, PhotoTableModel.COLUMN_SELECTED);
            window.getTableModel().setValueAt(Boolean.TRUE, 17, PhotoTableModel.COLUMN_SELECTED);
            panel.setMultipass(true);
            panel.setPasses(3);
            panel.setSmoothingValue(40);
            start(panel);
        });
        // start hands its work to activeTasks. Apply must wait for it, or it would apply nothing.
        MainWindow.activeTasks.waitAll(false);
        SwingUtilities.invokeAndWait(() -> find(panel, b -> b.getActionListeners()[0] instanceof ApplyActionListener).doClick());

        // Only i = 3, 6, 9, 12 are checked: 0 is a keyframe and 15 is left out. Each bright frame
        // must drop below −0.05 and sit more than 0.1 below the dim frame i + 1.
        for (int i = 3; i < 15; i += 3) {
            double bright = window.getPhotos().get(i).getExposure();
            assertTrue(bright < -0.05 && bright < window.getPhotos().get(i + 1).getExposure() - 0.1, i + ": " + bright);
        }

        // started again, then with a smoothing that follows the flicker: no frame keeps a correction of the start before
        for (int smoothing : new int[] {40, 10}) {
            // The loop variable is copied into each lambda before it runs on the event thread, so
            // each run uses its own smoothing.
            SwingUtilities.invokeAndWait(() -> {
                panel.setSmoothingValue(smoothing);
                start(panel);
            });
            MainWindow.activeTasks.waitAll(false);
        }
        // Neither restart is followed by apply, so any correction still set would have to come
        // from an earlier start.
        for (Photo2 frame : window.getPhotos()) assertEquals(0.0, frame.getCorrection(), 1e-3);
    }

    private static void start(DeflickerPanel2 panel) {
        find(panel, b -> b.getActionListeners()[0] instanceof StartActionListener).doClick();
    }

    /**
     * Depth-first search for the first JButton that matches. The length check keeps
     * getActionListeners()[0] from failing on a button that has no listener. Returns null if
     * nothing matches, and the caller's doClick would then fail.
     */
    private static JButton find(Container root, java.util.function.Predicate<AbstractButton> test) {
        for (Component c : root.getComponents()) {
            if (c instanceof JButton && ((JButton) c).getActionListeners().length > 0 && test.test((JButton) c))
                return (JButton) c;
            if (c instanceof Container) {
                JButton found = find((Container) c, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
