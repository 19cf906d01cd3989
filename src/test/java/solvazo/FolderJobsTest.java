/*
 * Tests folder-level jobs against three generated JPEG frames in a temporary folder: saving,
 * reopening and deleting a project, rendering frames and a video, ending a preview load whose
 * image is gone, batch work over subfolders, and the unlicensed batch message. openFolder writes
 * the frames and starts the program through BehindLicence.start. It points the main window and
 * SolvaZoMain's static folderPath at the folder, then reads the frames into the photo sequence.
 * Jobs that open dialogs run through answering, which hands each new visible dialog to a callback,
 * and find and click reach the dialogs' components and private buttons.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;
import unnamed.FileListPanel;
import unnamed.ProjectChooserDialog;
import unnamed.RenderDialog;

// The folder jobs behind the start's licence check: the program's classes as startApplication creates them and a
// folder of three frames read into the table, as loadDirectory reads them.
class FolderJobsTest {

	/**
	 * JUnit makes a fresh folder for each test and removes it afterwards, so the project folder,
	 * render output and subfolders never outlast a test.
	 */
	@TempDir
	Path dir;
	/**
	 * The whole array goes to each PhotoFileLoadTask along with the single file that task reads.
	 */
	File[] files = new File[3];
	SolvaZoMain main;
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		// Frame i is filled with red 80 * i (0, 80, 160), so the three frames differ from one
		// another.
		for (int i = 0; i < files.length; i++) {
			files[i] = dir.resolve("frame000" + i + ".jpg").toFile();
			BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = image.getGraphics();
			g.setColor(new Color(80 * i, 90, 200));
			g.fillRect(0, 0, 64, 48);
			ImageIO.write(image, "jpg", files[i]);
		}
		main = BehindLicence.start();
		window = SolvaZoMain.mainFrame;
		window.currentFolderFile = dir.toFile();
		window.folderPath = dir.toString();
		// folder.set(null, ...) only works on a static field, and setAccessible is needed because
		// the field is private.
		Field folder = SolvaZoMain.class.getDeclaredField("folderPath"); // as loadDirectory sets it
		folder.setAccessible(true);
		folder.set(null, dir.toString());
		// The first frame is added directly, and only then are the others read.
		main.addPhoto(window.getPhotoSequence(), files[0]);
		for (int i = 1; i < files.length; i++) {
			// doInBackground is called directly, not through a worker, so each load finishes on
			// this thread before the next one starts and before any test runs.
			new PhotoFileLoadTask(main, "", "", true, window.getPhotoSequence(), files[i], files).doInBackground();
		}
		window.getPhotoSequence().setFirst(files[0]); // as loadDirectory does
	}

	/**
	 * A frame without an "Exposure2012" value counts as 0.
	 */
	private double exposure(int i) {
		Object value = window.getPhotos().get(i).getValue("Exposure2012");
		return value == null ? 0 : ((Number) value).doubleValue();
	}

	/** Runs the job off the event thread; each dialog it shows goes to the answer, until the job ends. */
	private static void answering(Runnable job, Consumer<JDialog> answer) throws Exception {
		// The job gets its own thread, so a modal dialog it opens blocks that thread and not the
		// loop below, which answers it.
		Thread thread = new Thread(job);
		thread.start();
		List<Window> answered = new ArrayList<>();
		// join(100) makes this a poll every 100 ms; the loop ends as soon as the job's thread
		// dies, so a dialog shown after that is never answered.
		while (thread.isAlive()) {
			thread.join(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isVisible() && !answered.contains(w)) {
						// Recording the window means each dialog is answered once, even though it
						// stays visible until the answer closes it.
						answered.add(w);
						// The answer runs as a later event, so this scan and its invokeAndWait
						// return first, and a modal dialog opened by the answer cannot block the
						// poll.
						SwingUtilities.invokeLater(() -> answer.accept((JDialog) w)); // an answer may open the next one
					}
				}
			});
		}
	}

	/**
	 * A depth-first search in child order that checks each child before its descendants; it
	 * returns null when no component has the type.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * getDeclaredField only sees fields declared on the owner's own class, not inherited ones; a
	 * missing name throws NoSuchFieldException.
	 */
	private static void click(Object owner, String button) throws Exception {
		Field field = owner.getClass().getDeclaredField(button);
		field.setAccessible(true);
		((JButton) field.get(owner)).doClick();
	}

	/** Picks the project in the chooser, then presses the button ("okButton" or "removeButton"); then cancels. */
	private void chooseProject(String button) throws Exception {
		// Index 0 is the first listed project. Any dialog that is not the chooser is taken to be
		// the delete question's JOptionPane, and checked exceptions are wrapped because a Consumer
		// cannot throw them.
		answering(() -> SolvaZoMain.controlPanel.openProject(), d -> {
			try {
				if (d instanceof ProjectChooserDialog) {
					find(d, JList.class).setSelectedIndex(0);
					click(find(d, FileListPanel.class), button);
					if (d.isVisible()) click(find(d, FileListPanel.class), "cancelButton");
				} else {
					JOptionPane pane = find(d, JOptionPane.class);
					pane.setValue(pane.getOptions()[0]); // the delete question: yes
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// Waiting on an empty task submitted after the job gives the work the job queued on
		// workerQueue time to run before the caller asserts.
		MainWindow.workerQueue.submit(() -> { }).get();
	}

	@Test
	void aProjectIsSavedReopenedAndDeleted() throws Exception {
		// 0.5 is saved, the value is then changed to 0.9, and reopening must bring back 0.5, so
		// the project keeps its own copy of the values.
		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.5));
		answering(() -> SolvaZoMain.controlPanel.saveProject(), d -> {
			// Setting the input value and then OK acts as typing "dusk" into the name question and
			// confirming it.
			JOptionPane pane = find(d, JOptionPane.class); // the project's name
			pane.setInputValue("dusk");
			pane.setValue(JOptionPane.OK_OPTION);
		});
		MainWindow.workerQueue.submit(() -> { }).get();
		File project = dir.resolve("dusk").toFile();
		// The project is a folder named after it inside the frames' folder, with one entry per
		// frame: 3.
		assertEquals(files.length, project.list().length);

		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.9));
		chooseProject("okButton");
		assertEquals(0.5, exposure(1), 1e-9);

		chooseProject("removeButton");
		assertFalse(project.exists());
	}

	@Test
	void theRenderDevelopsTheFramesIntoTheChosenFolderAndMakesTheVideoThere() throws Exception {
		// The converter path is resolved from the basedir system property; ffmpeg and later
		// ffprobe are expected under /usr/bin.
		LRTSettings.getInstance().pathToDNGConverter = new File(System.getProperty("basedir"), "stubs/bin/dng-converter").getPath();
		LRTSettings.getInstance().dngConverterTimeout = 5;
		LRTSettings.getInstance().pathToFFMPEG = "/usr/bin/ffmpeg";
		LRTSettings.getInstance().numberOfThreadsForExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT; // as the start sets it
		File chosen = dir.resolve("videos").toFile();
		RenderDialog[] dialog = new RenderDialog[1];
		// The dialog is built on the event thread, and the one-element array carries it out of the
		// lambda.
		SwingUtilities.invokeAndWait(() -> dialog[0] = new RenderDialog(window));
		SwingUtilities.invokeAndWait(() -> {
			dialog[0].sourcePreviewCheckBox.doClick(); // the developed previews: ExifTool is not asked
			dialog[0].outputField.setText(new File(chosen, "dusk").getPath());
		});
		// Waits up to 300 × 100 ms = 30 s for the action button to become enabled.
		for (int i = 0; i < 300 && !dialog[0].actionButton.isEnabled(); i++) Thread.sleep(100);

		SwingUtilities.invokeAndWait(() -> dialog[0].actionButton.doClick());
		// Waits up to 1200 × 100 ms = 120 s while the runner is busy or the video is not there
		// yet.
		for (int i = 0; i < 1200 && (MainWindow.taskRunner.isBusy() || !new File(chosen, "dusk.mp4").exists()); i++) Thread.sleep(100);
		MainWindow.taskRunner.waitAll(false);

		String[] made = chosen.list();
		Arrays.sort(made);
		// Sorting makes the comparison independent of the listing order; the developed frames are
		// numbered from 1.
		assertEquals("[1.jpg, 2.jpg, 3.jpg, dusk.mp4]", Arrays.toString(made));
		// ffprobe decodes the first video stream, counts its frames and prints only the number, so
		// "3" means one video frame per photo.
		Process probe = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
				"-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", new File(chosen, "dusk.mp4").getPath()).start();
		assertEquals("3", new String(probe.getInputStream().readAllBytes()).trim());
	}

	@Test
	void aDevelopedPreviewThatCantBeReadEndsItsLoadWithoutError() throws Exception {
		// Deleting frame 0 leaves its preview unreadable. Future.get rethrows a failure of the
		// background work as an ExecutionException, so the test passes only if the load ends
		// normally within 30 s.
		assertTrue(files[0].delete());
		RenderDialog[] dialog = new RenderDialog[1];
		SwingUtilities.invokeAndWait(() -> dialog[0] = new RenderDialog(window));
		SwingUtilities.invokeAndWait(() -> dialog[0].sourcePreviewCheckBox.doClick());
		Field field = RenderDialog.class.getDeclaredField("loader");
		field.setAccessible(true);

		((SwingWorker<?, ?>) field.get(dialog[0])).get(30, TimeUnit.SECONDS); // threw for the missing image
	}

	@Test
	void theBatchOverAFolderOfFoldersAsksOnceThenProcessesEachOne() throws Exception {
		File parent = dir.resolve("shoots").toFile();
		// Each subfolder gets a copy of frame 0 under the same name.
		for (String name : new String[] {"dawn", "dusk"}) {
			new File(parent, name).mkdirs();
			java.nio.file.Files.copy(files[0].toPath(), new File(parent, name + "/frame0000.jpg").toPath());
		}
		List<Object[]> questions = new ArrayList<>();
		answering(() -> window.batchProcessor.processFolder("", parent, true, true, false), d -> {
			JOptionPane pane = find(d, JOptionPane.class);
			questions.add(pane.getOptions());
			pane.setValue(pane.getOptions()[0]); // yes: the subfolders
		});
		// Waits up to 30 s for the background queue to go idle.
		for (int i = 0; i < 300 && MainWindow.backgroundQueue.isBusy(); i++) Thread.sleep(100);
		// A single question for the whole parent folder, plus a .properties file in both
		// subfolders, shows that one answer covered each subfolder.
		assertEquals(1, questions.size());
		assertTrue(new File(parent, "dawn/.properties").isFile());
		assertTrue(new File(parent, "dusk/.properties").isFile());
	}

	@Test
	void unlicensedTheBatchStopsAtTheLicenceMessage() throws Exception {
		List<Integer> messages = new ArrayList<>();
		// Each dialog's message type is recorded before it is closed; exactly one error message
		// and an idle background queue show the batch went no further.
		answering(() -> window.showBatchDialog(), d -> {
			JOptionPane pane = find(d, JOptionPane.class);
			messages.add(pane.getMessageType());
			pane.setValue(JOptionPane.CLOSED_OPTION);
		});
		assertEquals(List.of(JOptionPane.ERROR_MESSAGE), messages);
		assertFalse(MainWindow.backgroundQueue.isBusy());
	}
}
