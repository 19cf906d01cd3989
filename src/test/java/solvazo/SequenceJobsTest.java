package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import unnamed.ColumnHeaderRenderer;
import unnamed.FileUtils;
import unnamed.LicenseChecker;
import unnamed.ParameterRegistry;
import unnamed.SidecarIO;
import unnamed.TaskQueue;

// J1, J11, J14, J29 and J32 behind the licence checks (the start's, and loadDirectory's sequence-size gate): the program's classes
// as startApplication creates them, a folder of frames with sidecars read as loadDirectory and its PhotoFileLoadTask
// read them.
class SequenceJobsTest {

	@TempDir
	Path dir;
	File[] files = new File[3];
	SolvaZoMain main;
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		for (int i = 0; i < files.length; i++) {
			files[i] = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
			String xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
					+ "<rdf:Description rdf:about='' xmlns:crs='http://ns.adobe.com/camera-raw-settings/1.0/'"
					+ " crs:Exposure2012='+0." + i + "0'/></rdf:RDF></x:xmpmeta>";
			Files.write(sidecar(i).toPath(), xmp.getBytes(StandardCharsets.UTF_8));
			files[i].setLastModified(System.currentTimeMillis() - 60000); // the sidecar is the newer: it is read
		}
		main = new SolvaZoMain();
		SolvaZoMain.instance = main;
		main.initSettings();
		SolvaZoMain.environment = new LicenseChecker(main);
		SolvaZoMain.checker = SolvaZoMain.environment;
		SwingUtilities.invokeAndWait(() -> {
			SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = new MainWindow(main);
			SolvaZoMain.controlPanel = new ControlPanel(main, SolvaZoMain.mainFrame);
			SolvaZoMain.mainFrame.initializeUi();
		});
		window = SolvaZoMain.mainFrame;
		window.currentFolderFile = dir.toFile();
		window.folderPath = dir.toString();

		main.addPhoto(window.getPhotoSequence(), files[0]);
		for (int i = 1; i < files.length; i++) {
			new PhotoFileLoadTask(main, "", "", true, window.getPhotoSequence(), files[i], files).doInBackground();
		}
	}

	private File sidecar(int i) {
		return new File(dir.toFile(), FileUtils.getBaseName(files[i]) + "");
	}

	private double exposure(int i) {
		return ((Double) window.getPhotos().get(i).getValue("Exposure2012")).doubleValue();
	}

	@Test
	void framesOfAFolderWithSidecarsFillTheTable() {
		assertEquals(3, window.getTableModel().getRowCount());
		assertEquals(0.2, exposure(2), 1e-9);
		// the develop columns of ParameterRegistry follow the fixed ones, each with its switchable header
		assertEquals(PhotoTableModel.dataColumnOffset + ParameterRegistry.getInstance().getCount(), window.getTable().getColumnCount());
		assertTrue(window.getColumn(PhotoTableModel.dataColumnOffset).getHeaderRenderer() instanceof ColumnHeaderRenderer);
	}

	@Test
	void saveWritesTheChangedValueToTheSidecar() throws Exception {
		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.75));

		window.saveMetadataAll(null, false);
		assertTrue(TaskQueue.getInstance().waitAll(true));

		// a JPEG frame holds its values itself: the program writes them into the file, and reads them back from it
		Photo2 reread = new Photo2(dir.toString());
		reread.setMetadata(SidecarIO.readMetadata(files[1]));
		assertEquals(0.75, ((Double) reread.getValue("Exposure2012")).doubleValue(), 1e-9);
	}

	@Test
	void aSavedSnapshotRestoresTheFramesValues() {
		File snapshot = dir.resolve("projects").resolve("dusk").toFile();
		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.5));
		SolvaZoMain.controlPanel.exportPhotos(snapshot); // what SaveProjectWorker runs

		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.9));
		SolvaZoMain.controlPanel.loadPhotos(snapshot, window.getPhotos()); // what the project's reload runs

		assertEquals(0.5, exposure(1), 1e-9);
	}

	@Test
	void quitSavesTheSettingsIntoTheConfigurationFile() throws Exception {
		File config = new File(SolvaZoMain.settingsPath);
		config.delete();
		LRTSettings.getInstance().pathToDNGConverter = dir.resolve("converter").toString();
		LRTSettings.getInstance().volumeLevel = 42;

		main.saveConfiguration(); // the first step of the program's shutdown

		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		config.delete();
		assertTrue(saved.contains(dir.resolve("converter").toString()), saved);
		assertTrue(saved.contains("42"), saved);
	}

	@Test
	void exportCopiesTheFramesIntoTheChosenFolder() throws Exception {
		File out = dir.resolve("export").toFile();

		window.exportFrames(out);
		// the program then reports how many frames it copied: the test closes that message
		while (TaskQueue.getInstance().isBusy()) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof javax.swing.JDialog && w.isVisible()) w.dispose();
			});
		}

		for (File frame : files) {
			assertTrue(new File(out, frame.getName()).isFile(), frame.getName());
		}
	}
}
