/*
 * Each test starts a fresh program over seven blank frames, marks keyframes with values in one
 * develop column, runs the auto transition, waits for the task queue and reads rows of that column
 * back.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.TaskQueue;

// The auto transition behind the licence checks: the program's classes as startApplication creates them, a folder of seven frames read
// as loadDirectory reads them, keyframes and values typed into the table, then the auto transition as its command runs it.
class AutoTransitionTest {

	static final int COLUMN = PhotoTableModel.dataColumnOffset + 5; // a develop column with a range (-5 .. 5)

	@TempDir
	Path dir;
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		SolvaZoMain main = BehindLicence.start();
		window = SolvaZoMain.mainFrame;
		for (int i = 0; i < 7; i++) {
			File file = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
			main.addPhoto(window.getPhotoSequence(), file);
		}
	}

	/**
	 * Both writes run on the event thread: ticking the selected column marks the row as a
	 * keyframe, then the value goes into the develop column.
	 */
	private void keyframe(int row, double value) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.getTableModel().setValueAt(Boolean.TRUE, row, PhotoTableModel.COLUMN_SELECTED);
			window.getTableModel().setValueAt(Double.valueOf(value), row, COLUMN);
		});
	}

	private double[] column(int from, int to) {
		double[] values = new double[to - from + 1];
		for (int i = from; i <= to; i++) values[i - from] = ((Number) window.getTableModel().getValueAt(i, COLUMN)).doubleValue();
		return values;
	}

	private void autoTransition() {
		window.autoTransition();
		// The test fails here if waitAll reports false, before any value is checked.
		assertTrue(TaskQueue.getInstance().waitAll(true));
	}

	@Test
	void twoKeyframesInterpolateTheFramesBetween() throws Exception {
		keyframe(0, 0.5);
		keyframe(6, 2.0);
		window.getTableModel().setValueAt(Double.valueOf(0.7), 0, PhotoTableModel.COLUMN_2);

		autoTransition();

		// Two keyframes give a straight line: (2.0 - 0.5) / 6 = 0.25 per row, so the rows run 0.5,
		// 0.75, up to 2.0.
		assertArrayEquals(new double[] { 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0 }, column(0, 6), 1e-9);
		assertEquals(0.7, window.getPhotos().get(0).getExposure(), 1e-9); // the exposure column is not a develop column
	}

	@Test
	void aKeyframeWithoutAValueTakesItsNeighboursBeforeTheSplineRuns() throws Exception {
		keyframe(0, 0.5);
		keyframe(3, 1.5);
		keyframe(6, 0.7);
		window.getTableModel().setValueAt(Boolean.TRUE, 4, PhotoTableModel.COLUMN_SELECTED); // a keyframe left blank

		autoTransition();

		double[] values = column(0, 6);
		assertEquals(0.5, values[0], 1e-6);
		assertEquals(1.5, values[3], 1e-6);
		// The keyframe left blank at row 4 is expected to take 1.5, the value of row 3, and rows 1
		// and 2 must rise strictly between 0.5 and 1.5; the looser 1e-6 tolerance allows for the
		// spline.
		assertEquals(1.5, values[4], 1e-6);
		assertEquals(0.7, values[6], 1e-6);
		assertTrue(values[1] > 0.5 && values[2] > values[1] && values[2] < 1.5, java.util.Arrays.toString(values));
	}

	@Test
	void severalSelectedRowsGoFromTheFirstSelectedToTheLast() throws Exception {
		keyframe(0, 0.5);
		keyframe(2, 1.0);
		keyframe(5, 2.5);
		keyframe(6, 0.0);
		// Selecting rows 2 to 5 limits the transition to them: they go from 1.0 to 2.5 in steps of
		// (2.5 - 1.0) / 3 = 0.5, while rows 0, 1 and 6 are expected at 0.5, 0.5 and 0.0.
		SwingUtilities.invokeAndWait(() -> window.getTable().getSelectionModel().setSelectionInterval(2, 5));

		autoTransition();

		assertArrayEquals(new double[] { 0.5, 0.5, 1.0, 1.5, 2.0, 2.5, 0.0 }, column(0, 6), 1e-9);
	}
}
