package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow.PhotoTable;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import unnamed.ColumnHeaderRenderer;
import unnamed.FileUtils;
import unnamed.ParameterRegistry;
import unnamed.RangeCellEditor;
import unnamed.SidecarIO;
import unnamed.TaskQueue;

// The sequence jobs behind the licence checks (the start's, and loadDirectory's sequence-size gate): the
// program's classes as startApplication creates them, a folder chosen in the folder tree, its frames with sidecars read as
// loadDirectory and its PhotoFileLoadTask read them.
class SequenceJobsTest {

	@TempDir
	Path dir;
	File[] files = new File[4];
	SolvaZoMain main;
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		for (int i = 0; i < files.length; i++) {
			files[i] = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
			BehindLicence.writeSidecar(files[i], "+0." + i + "0");
			files[i].setLastModified(System.currentTimeMillis() - 60000); // the sidecar is the newer: it is read
		}
		main = BehindLicence.start();
		window = SolvaZoMain.mainFrame;
		window.folderPath = dir.getParent().toString(); // the folder shown before

		// the folder tree's listener hands the folder on to applyFolder; unlicensed, loadDirectory stops at its gate
		new FileSelectionListener(window).propertyChange(
				new PropertyChangeEvent(window, JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, null, dir.toFile()));
		MainWindow.activeTasks.waitAll(true);
		window.currentFolderFile = dir.toFile();

		// behind the gate, loadDirectory reads the first frame, then the others in lanes that end in any order: last first here
		main.addPhoto(window.getPhotoSequence(), files[0]);
		for (int i = files.length - 1; i > 0; i--) {
			new PhotoFileLoadTask(main, "", "", true, window.getPhotoSequence(), files[i], files).doInBackground();
		}
	}

	private void closeDialogsWhile(TaskQueue queue) throws Exception {
		while (queue.isBusy()) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof javax.swing.JDialog && w.isVisible()) w.dispose();
			});
		}
	}

	private double exposure(int i) {
		return ((Double) window.getPhotos().get(i).getValue("Exposure2012")).doubleValue();
	}

	@Test
	void framesOfAFolderWithSidecarsFillTheTable() {
		assertEquals(dir.toString(), window.getFolderPath());
		assertEquals(4, window.getTableModel().getRowCount());
		for (int i = 0; i < files.length; i++) {
			assertEquals(files[i], window.getPhotos().get(i).getSourceFile()); // in the folder's order
		}
		assertEquals(0.2, exposure(2), 1e-9);
		// the develop columns of ParameterRegistry follow the fixed ones, each with its switchable header
		assertEquals(PhotoTableModel.dataColumnOffset + ParameterRegistry.getInstance().getCount(), window.getTable().getColumnCount());
		assertTrue(window.getColumn(PhotoTableModel.dataColumnOffset).getHeaderRenderer() instanceof ColumnHeaderRenderer);
	}

	@Test
	void aLoadedFolderKeepsItsFramesSidecars() {
		MainWindow.activeTasks.submit(new RefreshTask2(window, "", "", true, "", true)); // a load's last step, with its clean-up
		assertTrue(MainWindow.activeTasks.waitAll(true));

		for (File frame : files) {
			assertTrue(new File(dir.toFile(), FileUtils.getBaseName(frame) + "").isFile(), frame.getName());
		}
	}

	@Test
	void anExposureOnTheFirstRowShowsInItsColumnAndEveryCellPaints() throws Exception {
		String[] exposure = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			PhotoTable table = window.getTable();
			window.getTableModel().setValueAt(Double.valueOf(0.5), 0, PhotoTableModel.COLUMN_2);
			for (int row = 0; row < table.getRowCount(); row++)
				for (int column = 0; column < table.getColumnCount(); column++)
					table.prepareRenderer(table.getCellRenderer(row, column), row, column);
			exposure[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, PhotoTableModel.COLUMN_2), 0,
					PhotoTableModel.COLUMN_2)).getText();
		});

		assertEquals("0.5", exposure[0]);
		assertEquals(files[1].getName(), window.getPhotos().get(1).getFieldValue(0)); // the develop column 0 keeps its name
	}

	@Test
	void reloadRereadsAChangedSidecar() throws Exception {
		BehindLicence.writeSidecar(files[2], "+1.50");

		SwingUtilities.invokeAndWait(() -> window.refreshButton.doClick()); // what F5 does
		assertTrue(MainWindow.activeTasks.waitAll(true));

		assertEquals(1.5, exposure(2), 1e-9);
	}

	@Test
	void valuesTypedIntoCellsLandInTheFrames() throws Exception {
		Photo2 frame = window.getPhotos().get(1);
		frame.setHighlights(Double.valueOf(10)); // a develop value, edited in its range
		int column = PhotoTableModel.dataColumnOffset + 20;
		SwingUtilities.invokeAndWait(() -> {
			PhotoTable table = window.getTable();
			table.editCellAt(1, PhotoTableModel.COLUMN_9);
			((javax.swing.JTextField) table.getEditorComponent()).setText("4.5");
			table.getCellEditor().stopCellEditing();

			table.editCellAt(1, column);
			((RangeCellEditor) table.getCellEditor()).textField.setText("42");
			table.getCellEditor().stopCellEditing();

			table.setRowSelectionInterval(3, 3);
			table.getActionMap().get(Shortcuts.rate3.toString()).actionPerformed(null);
		});

		assertEquals(4.5, frame.getFirstSpecialValue(), 1e-9);
		assertEquals(42.0, ((Double) frame.getValue(20)).doubleValue(), 1e-9);
		assertEquals(3, window.getPhotos().get(3).getRating());
	}

	@Test
	void aLabelledFramesNarrowRangeStaysWithItsRow() throws Exception {
		int column = PhotoTableModel.dataColumnOffset + Photo2.FIXED_RANGE_COLUMN;
		window.getPhotos().get(1).setValue(Photo2.FIELD_KEYWORDS, ""); // the label that limits the column to -10..10
		for (int row = 1; row <= 2; row++)
			window.getPhotos().get(row).setValue(Photo2.FIXED_RANGE_COLUMN, Double.valueOf(2));
		double[] max = new double[2];
		SwingUtilities.invokeAndWait(() -> {
			PhotoTable table = window.getTable();
			for (int row = 1; row <= 2; row++) {
				table.editCellAt(row, column);
				max[row - 1] = ((RangeCellEditor) table.getCellEditor()).maxValue;
				table.getCellEditor().cancelCellEditing();
			}
		});

		assertEquals(10.0, max[0]);
		assertEquals(ParameterRegistry.getInstance().getEntry(Photo2.FIXED_RANGE_COLUMN).getMax(), max[1]);
	}

	@Test
	void deletedRowsTakeTheirFilesAlong() {
		window.deleteRows(new int[] { 2 }); // the delete's LoadTask2 then reloads the folder

		assertFalse(files[2].exists());
		assertEquals(files[3], window.getPhotos().get(2).getSourceFile());
	}

	@Test
	void aMaskResetMarksTheResetFramesChanged() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.getTable().setRowSelectionInterval(0, 1);
			((javax.swing.JMenuItem) window.popupMenu.getComponent(2)).doClick(); // the row popup's mask reset
		});
		closeDialogsWhile(MainWindow.activeTasks); // the question to save: not now

		assertTrue(window.getPhotos().get(0).needsRewrite());
		assertTrue(window.getPhotos().get(1).needsRewrite());
		assertFalse(window.getPhotos().get(2).needsRewrite());
	}

	@Test
	void saveWritesTheChangedValueToTheSidecar() throws Exception {
		window.getPhotos().get(1).setValue("Exposure2012", Double.valueOf(0.75));
		window.getPhotos().get(2).setValue("Exposure2012", Double.valueOf(0.25));
		SwingUtilities.invokeAndWait(() -> window.getTable().setRowSelectionInterval(1, 1));

		SwingUtilities.invokeAndWait(() -> window.getRootPane().getActionMap().get(Shortcuts.save.toString()).actionPerformed(null));
		assertTrue(TaskQueue.getInstance().waitAll(true));

		// a JPEG frame holds its values itself: the program writes them into the file, and reads them back from it
		assertEquals(0.75, saved(files[1]), 1e-9);
		assertEquals(0.2, saved(files[2]), 1e-9); // not selected: not written
		window.saveMetadataAll(null, false);
		assertTrue(TaskQueue.getInstance().waitAll(true));
		assertEquals(0.25, saved(files[2]), 1e-9);
	}

	private double saved(File frame) {
		Photo2 reread = new Photo2(dir.toString());
		reread.setMetadata(SidecarIO.readMetadata(frame));
		return ((Double) reread.getValue("Exposure2012")).doubleValue();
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
		byte[] before = config.exists() ? Files.readAllBytes(config.toPath()) : null;
		LRTSettings.getInstance().pathToDNGConverter = dir.resolve("converter").toString();
		LRTSettings.getInstance().volumeLevel = 42;
		String saved;
		try {
			config.delete();
			main.saveConfiguration(); // the first step of the program's shutdown
			saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		} finally {
			if (before != null) Files.write(config.toPath(), before); else config.delete();
		}
		assertTrue(saved.contains(dir.resolve("converter").toString()), saved);
		assertTrue(saved.matches("(?s).*\"volumeLevel\"\\s*:\\s*42\\b.*"), saved);
	}

	@Test
	void exportCopiesTheFramesIntoTheChosenFolder() throws Exception {
		File out = dir.resolve("export").toFile();

		window.exportFrames(out);
		closeDialogsWhile(TaskQueue.getInstance()); // the program then reports how many frames it copied

		for (File frame : files) {
			assertTrue(new File(out, frame.getName()).isFile(), frame.getName());
		}
	}
}
