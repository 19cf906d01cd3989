package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Future;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;

// Importing images or a video into a new folder, and the time-slice composite, from their dialogs' handlers,
// behind the start's licence check (the image import also behind the dialog's own licence gate on its count).
class ImportCompositeJobsTest {

    @TempDir
    Path dir;

    private static File image(File file, Color color, String type) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 40, 30);
        ImageIO.write(image, type, file);
        return file;
    }

    /** Waits for the task; the message types of the dialogs it shows are noted and the dialogs closed. */
    private static List<Integer> finish(Future<?> task) throws Exception {
        List<Integer> messages = new ArrayList<>();
        while (!task.isDone()) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane pane = w instanceof JDialog && w.isVisible() ? find(w, JOptionPane.class) : null;
                    if (pane != null) {
                        messages.add(pane.getMessageType());
                        pane.setValue(JOptionPane.CLOSED_OPTION);
                    }
                }
            });
        }
        return messages;
    }

    private static <T> T find(java.awt.Container c, Class<T> type) {
        for (java.awt.Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            T found = child instanceof java.awt.Container ? find((java.awt.Container) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    void imagesAreImportedIntoANewFolderAndAMissingOneIsReported() throws Exception {
        File card = dir.resolve("card").toFile();
        card.mkdir();
        Vector<File> files = new Vector<>(Arrays.asList(image(new File(card, "a.png"), Color.RED, "png"),
                new File(card, "gone.jpg"), image(new File(card, "b.jpg"), Color.BLUE, "jpg")));
        File dest = dir.resolve("dusk").toFile();

        // convert: the PNG becomes a JPEG, the JPEG is copied; the missing file does not stop the others
        List<Integer> messages = finish(ImportDialogTest.window().importImages(files, dest.getPath(), false, true, false, false, 0, false));

        String[] imported = dest.list();
        Arrays.sort(imported);
        assertEquals("[a.jpg, b.jpg]", Arrays.toString(imported));
        assertEquals(List.of(JOptionPane.ERROR_MESSAGE), messages);
    }

    @Test
    void aVideoIsCutIntoFramesInANewFolder() throws Exception {
        LRTSettings.getInstance().pathToFFMPEG = "/usr/bin/ffmpeg";
        File video = dir.resolve("clip.mp4").toFile();
        assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5",
                "-t", "1", video.getPath()).start().waitFor());
        ImportDialog[] dialog = new ImportDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new ImportDialog(ImportDialogTest.window())); // as InitWorker
        dialog[0].setDestination(dir.toFile());
        dialog[0].selectedFile = video;
        ((JTextField) field(dialog[0], "subfolderField")).setText("frames");
        ((javax.swing.JCheckBox) field(dialog[0], "subfolderCheck")).setSelected(true);

        dialog[0].startImport();
        assertEquals(List.of(), finish(dialog[0].task));
        assertEquals(5, dir.resolve("frames").toFile().list((d, n) -> n.endsWith(".jpg")).length);

        // converted to DNG in a folder that holds a file of its own: only the frames are converted and replaced
        LRTSettings.getInstance().pathToDNGConverter = new File(System.getProperty("basedir"), "stubs/bin/dng-converter").getPath();
        File own = image(dir.resolve("own.jpg").toFile(), Color.RED, "jpg");
        ((javax.swing.JCheckBox) field(dialog[0], "subfolderCheck")).setSelected(false);
        ((javax.swing.JCheckBox) field(dialog[0], "convertToDngCheck")).setSelected(true);
        dialog[0].startImport();
        assertEquals(List.of(), finish(dialog[0].task));
        assertTrue(own.isFile());
        assertEquals(5, dir.toFile().list((d, n) -> n.endsWith(".dng")).length);

        // a video that is not there: ffmpeg fails, and the user is told
        dialog[0].selectedFile = dir.resolve("gone.mp4").toFile();
        dialog[0].startImport();
        assertEquals(List.of(JOptionPane.ERROR_MESSAGE), finish(dialog[0].task));
    }

    @Test
    void theDialogBuildsTheCompositeOfTheFrames() throws Exception {
        LRTSettings.getInstance().compositionStripes = 5;
        LRTSettings.getInstance().compositionTransition = 0;
        LRTSettings.getInstance().renderReveal = false;
        File folder = dir.resolve("slices").toFile();
        folder.mkdir();
        File[] frames = new File[5];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = image(new File(folder, "f" + i + ".png"), new Color(50 * i, 0, 0), "png");
        }
        ActionTarget[] dialog = new ActionTarget[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new ActionTarget(ImportDialogTest.window(), false));
        // what the dialog's folder choice sets (its image filter takes the frames by their hidden suffixes)
        dialog[0].getBuilder().setOutputDir(folder);
        dialog[0].getBuilder().setSourceFiles(frames);
        dialog[0].getBuilder().setTargetSize(new Dimension(40, 30));
        File composite = dir.resolve("slices_composite.png").toFile();
        ((JTextField) field(dialog[0], "inputField")).setText(composite.getPath());
        dialog[0].refreshPreview(); // the folder chosen: the export button comes on

        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JButton) field(dialog[0], "exportButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        finish(ImportDialogTest.window().compositeWorker);

        BufferedImage result = ImageIO.read(composite);
        for (int i = 0; i < frames.length; i++) {
            int red = (result.getRGB(20, 6 * i + 3) >> 16) & 255; // five stripes of six lines, frame by frame
            assertTrue(Math.abs(red - 50 * i) < 8, "band " + i + ": " + red);
        }

        // four stripes of five frames: they are spread from the first to the last frame (0, 1, 3, 4)
        assertTrue(composite.delete());
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JSlider) field(dialog[0], "stripesSlider")).setValue(4);
                ((JButton) field(dialog[0], "exportButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        finish(ImportDialogTest.window().compositeWorker);
        result = ImageIO.read(composite);
        assertTrue(Math.abs(((result.getRGB(20, 17) >> 16) & 255) - 150) < 8);
        assertTrue(Math.abs(((result.getRGB(20, 27) >> 16) & 255) - 200) < 8);
    }
}
