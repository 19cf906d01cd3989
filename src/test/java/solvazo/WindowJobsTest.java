/*
 * Each test gets a fresh folder of three small JPEG frames with sidecars holding exposures 0.00,
 * 0.10 and 0.20. It starts the program through BehindLicence and shows the main frame at 1200 by
 * 800. The sequence is filled by adding the first frame directly and running a PhotoFileLoadTask's
 * background step for each of the others, in file order. The tests then drive the window: a rename
 * through the dialog that editRow opens, view-mode switches, and the log window. Dialogs are found
 * by polling the open windows, and their fields and buttons by a depth-first search of components.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo2;
import unnamed.SidecarIO;
import unnamed.TaskQueue;

// The window jobs behind the licence check: the program's classes as startApplication creates them, with a folder of
// three frames and their sidecars in the table.
class WindowJobsTest {

	@TempDir
	Path dir;
	File[] files = new File[3];
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		for (int i = 0; i < files.length; i++) {
			files[i] = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
			BehindLicence.writeSidecar(files[i], "+0." + i + "0");
			files[i].setLastModified(System.currentTimeMillis() - 60000); // the sidecar is the newer: it is read
		}
		SolvaZoMain main = BehindLicence.start();
		SwingUtilities.invokeAndWait(() -> {
			SolvaZoMain.mainFrame.setBounds(0, 0, 1200, 800);
			SolvaZoMain.mainFrame.setVisible(true);
		});
		window = SolvaZoMain.mainFrame;
		window.currentFolderFile = dir.toFile();
		window.folderPath = dir.toString();
		main.addPhoto(window.getPhotoSequence(), files[0]);
		// The frames after the first are loaded in order, so table row i matches files[i].
		for (int i = 1; i < files.length; i++) {
			new PhotoFileLoadTask(main, "", "", true, window.getPhotoSequence(), files[i], files).doInBackground();
		}
	}

	/**
	 * Returns the first showing JDialog it finds, trying for up to ten seconds (100 tries of 100
	 * ms), and throws AssertionError if none appears.
	 */
	private static JDialog openDialog() throws InterruptedException {
		for (int tries = 0; tries < 100; tries++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog");
	}

	private static <T> T find(Container in, Class<T> type, String text) {
		for (Component c : in.getComponents()) {
			// When a text is given, the match is cast to AbstractButton to read its label, so a
			// text is only passed when searching for buttons.
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void renameNumbersTheFramesWhichGoOnWithTheirNewFilesAndSidecars() throws Exception {
		// invokeLater leaves the test thread free to find and answer the dialog that editRow
		// opens.
		SwingUtilities.invokeLater(() -> window.editRow(0)); // Ctrl+F2 on the first row
		JDialog dialog = openDialog();
		SwingUtilities.invokeAndWait(() -> {
			find(dialog.getContentPane(), JTextField.class, null).setText("dusk");
			find(dialog.getContentPane(), AbstractButton.class, UIManager.getString("OptionPane.okButtonText")).doClick();
		});
		// Gives the rename time to reach the task queue before waitAll is asked whether the queue
		// is done.
		Thread.sleep(200);
		assertTrue(TaskQueue.getInstance().waitAll(true));

		for (int i = 0; i < files.length; i++) {
			// New names number from 1 with four digits after the typed prefix: frame 0 becomes
			// dusk_0001.jpg, frame 2 becomes dusk_0003.jpg.
			File renamed = dir.resolve("dusk_000" + (i + 1) + ".jpg").toFile();
			assertFalse(files[i].exists());
			assertEquals(renamed, window.getPhotos().get(i).getFile());
			Photo2 reread = new Photo2(dir.toString());
			reread.setMetadata(SidecarIO.readMetadata(renamed)); // the sidecar moved along
			assertEquals(0.1 * i, ((Double) reread.getValue("Exposure2012")).doubleValue(), 1e-9);
		}
		assertEquals("dusk_0002.jpg", window.getTableModel().getValueAt(1, PhotoTableModel.COLUMN_4));
	}

	@Test
	void theFullPreviewModeGivesThePreviewTheTablesPlaceAndTheNormalModeGivesItBack() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.validate());
		// Preview height in the normal layout, the baseline for the full-preview check.
		int height = window.getPreviewPanel().getHeight();

		window.setViewMode(3);
		SwingUtilities.invokeAndWait(() -> window.validate());
		assertFalse(window.getTableContainer().isShowing());
		assertTrue(window.getPreviewPanel().getHeight() > height);

		window.setViewMode(0);
		SwingUtilities.invokeAndWait(() -> window.validate());
		assertTrue(window.getTableContainer().isShowing());
		assertTrue(window.getTableContainer().getHeight() > 0);
	}

	@Test
	void theLogWindowShowsTheLinesOfTheLogFile() throws Exception {
		String log = SolvaZoMain.documentsLogPath;
		// The log path is a static field. It is pointed at the test's file here and restored in
		// finally, so later tests see the original.
		SolvaZoMain.documentsLogPath = dir.resolve("SolvaZo.log").toString();
		Files.write(dir.resolve("SolvaZo.log"), List.of("first line", "second line"));
		try {
			SwingUtilities.invokeAndWait(() -> window.showLog());
			JTextArea text = find(openDialog().getContentPane(), JTextArea.class, null);
			// Each line is shown followed by a newline, the last one included.
			assertEquals("first line\nsecond line\n", text.getText());
		} finally {
			SolvaZoMain.documentsLogPath = log;
		}
	}
}
