/*
 * Sets up two frames whose sidecars hold an exposure and changes the second frame's exposure, runs
 * the quit path on its own thread while the test answers every dialog, then rereads the second
 * sidecar.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo2;
import unnamed.SidecarIO;

// Quitting with unsaved changes: the quit path asks, and "save" writes the frames before the program ends.
class QuitTest {

	@TempDir
	Path dir;

	@Test
	@SuppressWarnings("removal")
	void quittingWithUnsavedChangesAsksAndSaves() throws Exception {
		File[] files = new File[2];
		for (int i = 0; i < files.length; i++) {
			files[i] = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
			BehindLicence.writeSidecar(files[i], "+0.10");
			files[i].setLastModified(System.currentTimeMillis() - 60000); // the sidecar is the newer: it is read
		}
		SolvaZoMain main = BehindLicence.start();
		MainWindow window = SolvaZoMain.mainFrame;
		window.currentFolderFile = dir.toFile();
		window.folderPath = dir.toString();
		main.addPhoto(window.getPhotoSequence(), files[0]);
		// The second frame loads through doInBackground, called directly on this thread, so it is
		// in the sequence before the edit below.
		new PhotoFileLoadTask(main, "", "", true, window.getPhotoSequence(), files[1], files).doInBackground();
		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.75));

		List<Integer> exits = new ArrayList<>();
		List<String> questions = new ArrayList<>();
		SecurityManager before = System.getSecurityManager();
		// Every permission is granted except exit: the status is recorded and a SecurityException
		// keeps the JVM running, so the test can go on to check the saved file.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission perm) { }
			@Override public void checkExit(int status) {
				synchronized (exits) { exits.add(status); }
				throw new SecurityException("exit " + status);
			}
		});
		File config = new File(SolvaZoMain.settingsPath);
		// Notes whether a settings file existed, so that one written during the quit can be
		// deleted afterwards.
		boolean hadConfig = config.exists();
		try {
			// The quit runs off this thread, which stays free to find and answer its dialogs
			// through invokeAndWait.
			new Thread(window::exitApplication).start();
			// the user answers the first button, "save", to the question, and to any later one
			for (int i = 0; i < 300 && exits.isEmpty(); i++) {
				// Polls every 100 ms, at most 300 times (about 30 seconds), until an exit status
				// is recorded.
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
							JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
							questions.add(pane.getOptions()[0].toString());
							// Setting the pane's value to its first option closes the dialog as if
							// that button had been pressed.
							pane.setValue(pane.getOptions()[0]);
						}
					}
				});
			}
		} finally {
			System.setSecurityManager(before);
			if (!hadConfig) config.delete();
		}

		assertTrue(questions.size() > 0, "the quit asks first");
		// The first exit status must be 0, a normal end after the save.
		assertEquals(List.of(0), exits.subList(0, 1));
		Photo2 reread = new Photo2(dir.toString());
		reread.setMetadata(SidecarIO.readMetadata(files[1]));
		// A fresh Photo2 reading the sidecar of files[1] must find 0.75, not the +0.10 written at
		// the start.
		assertEquals(0.75, ((Double) reread.getValue("Exposure2012")).doubleValue(), 1e-9);
	}
}
