/*
 * Tests preview work: luminance read from previews, a reference area drawn on the selected frame,
 * playback, and colour conversion. The test frames are four grey JPEGs and one raw frame, whose
 * preview comes from the converter the settings name. openFolder starts the program, writes and
 * adds the frames, then calls finishLoading on the event thread. Tests start the previews with
 * showVisualPreview and wait on MainWindow.backgroundTasks before reading each Photo2's luminance.
 * The class-level @Timeout(30) applies to each test.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.ColorProfileConverter;
import solvazo.photo.Photo2;
import solvazo.photo.PreviewPanel;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.TaskQueue;

// The preview jobs behind the licence check: the program's classes as startApplication creates them, a folder of
// uniformly grey frames (the third one dark on its left half) added as loadDirectory adds them.
@Timeout(30)
class PreviewJobsTest {

	/**
	 * Grey levels of frames 0 to 3, in order.
	 */
	static final int[] GREYS = { 60, 100, 140, 180 };

	@TempDir
	Path dir;
	MainWindow window;

	@BeforeEach
	void openFolder() throws Exception {
		SolvaZoMain main = BehindLicence.start();
		window = SolvaZoMain.mainFrame;
		for (int i = 0; i < GREYS.length; i++) {
			BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(new Color(GREYS[i], GREYS[i], GREYS[i]));
			g.fillRect(0, 0, 60, 40);
			g.setColor(Color.BLACK);
			// Only frame 2 is half black (the left 30 of 60 columns), so its mean grey is (0 +
			// 140) / 2 = 70.
			if (i == 2) g.fillRect(0, 0, 30, 40);
			File file = dir.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(image, "jpg", file);
			main.addPhoto(window.getPhotoSequence(), file);
		}
		// a raw frame: the preview is what the converter (its stand-in, through the program's setting) leaves
		LRTSettings.getInstance().pathToDNGConverter = new File(System.getProperty("basedir"), "stubs/bin/dng-converter").getPath();
		BufferedImage raw = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = raw.createGraphics();
		g.setColor(new Color(220, 220, 220));
		g.fillRect(0, 0, 60, 40);
		// A 220-grey TIFF written under a .dng name, which makes it go through the converter path.
		ImageIO.write(raw, "tiff", dir.resolve("frame0004.dng").toFile());
		main.addPhoto(window.getPhotoSequence(), dir.resolve("frame0004.dng").toFile());
		// finishLoading runs on the event thread.
		SwingUtilities.invokeAndWait(() -> window.finishLoading()); // as loadDirectory ends
	}

	private double luminance(int frame) {
		return window.getPhotos().get(frame).getLuminance();
	}

	@Test
	void previewsGiveTheFramesTheirLuminance() {
		window.showVisualPreview();
		assertTrue(MainWindow.backgroundTasks.waitAll(false));

		// the mean grey of the frame, on the unit scale, doubled as PreviewLoadTask stores it
		assertEquals(2 * 60 / 255.0, luminance(0), 0.01);
		assertEquals(2 * 100 / 255.0, luminance(1), 0.01);
		assertEquals(2 * 180 / 255.0, luminance(3), 0.01);
		assertEquals(2 * 220 / 255.0, luminance(4), 0.01);
		// The converter's output, named after the raw frame without an extension, is left beside
		// the frames.
		assertTrue(dir.resolve("frame0004").toFile().isFile());
		assertTrue(window.getPhotos().get(3).isThumbnailLoaded());
	}

	@Test
	void anAreaDrawnOnTheSelectedFrameIsItsReferenceAndItsLuminanceIsMeasuredThere() throws Exception {
		window.showVisualPreview();
		MainWindow.backgroundTasks.waitAll(false);
		// The mean 70 doubled gives 140 / 255.
		assertEquals(140 / 255.0, luminance(2), 0.02); // half black, half grey

		PreviewPanel panel = window.getPreviewPanel();
		SwingUtilities.invokeAndWait(() -> {
			window.selectRow(2);
			panel.setSize(300, 200);
			// Painting once onto an offscreen image lays the frame out in the 300 x 200 panel
			// before the mouse coordinates are used.
			panel.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics()); // lays the frame out
			// a drag over the right half of the frame, drawn 300 x 200
			for (MouseListener l : panel.getMouseListeners()) l.mousePressed(mouse(panel, MouseEvent.MOUSE_PRESSED, 160, 20));
			for (MouseListener l : panel.getMouseListeners()) l.mouseReleased(mouse(panel, MouseEvent.MOUSE_RELEASED, 290, 180));
		});
		assertTrue(MainWindow.backgroundTasks.waitAll(false));

		// Only the selected frame gets the area.
		assertTrue(window.getPhotos().get(2).getCrop().isSelected());
		assertFalse(window.getPhotos().get(0).getCrop().isSelected());
		// Measured inside the grey half, the mean is 140, which doubles to 2 × 140 / 255.
		assertEquals(2 * 140 / 255.0, luminance(2), 0.02);
	}

	private static MouseEvent mouse(PreviewPanel panel, int id, int x, int y) {
		// A left-button event with click count 1, time 0 and no modifiers.
		return new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	void playbackStopsAndWithNothingSelectedShowsEachFrame() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.getTable().setRowSelectionInterval(1, 2); // a selection plays in a loop, until stopped
			window.startPlayback();
		});
		Thread.sleep(200);
		// stopPlayback is called off the event thread. The empty task must then run on TaskQueue,
		// which shows the queue is still usable once playback stops.
		window.stopPlayback();
		boolean[] ran = { false };
		TaskQueue.getInstance().submit(new BackgroundTask<String, Void>("", "", true) {
			@Override
			protected String doInBackground() {
				ran[0] = true;
				return "";
			}
		});
		TaskQueue.getInstance().waitAll(false);
		assertTrue(ran[0]);

		// With no selection, playback runs over the frames and stops by itself, which ends the
		// loop below.
		SwingUtilities.invokeAndWait(() -> window.getTable().clearSelection());
		window.showVisualPreview(); // the frames' thumbnails
		MainWindow.backgroundTasks.waitAll(false);
		List<Integer> shown = new ArrayList<>();
		// Each change of the slider during playback records the frame it shows.
		window.getFrameSlider().addChangeListener(e -> shown.add(window.getFrameSlider().getValue()));
		SwingUtilities.invokeAndWait(() -> window.startPlayback());
		while (window.isPlaying()) Thread.sleep(20);
		assertTrue(shown.containsAll(List.of(1, 2, 3)), shown.toString());
	}

	@Test
	void withColourManagementAFrameConvertedToTheDisplaySpaceIsTaggedWithIt() {
		// A linear-RGB source and an 8 x 8 frame; colour management is switched on only for this
		// conversion and switched off again in finally, because LRTSettings is one shared
		// instance.
		ICC_ColorSpace linear = new ICC_ColorSpace(ICC_Profile.getInstance(ColorSpace.CS_LINEAR_RGB));
		BufferedImage frame = new BufferedImage(8, 8, BufferedImage.TYPE_3BYTE_BGR);
		LRTSettings.getInstance().colorManagementActive = true;
		try {
			BufferedImage shown = ColorProfileConverter.convertColors(frame, linear, window.displayColorSpace);
			assertTrue(shown != frame);
			assertEquals(window.displayColorSpace, shown.getColorModel().getColorSpace());
		} finally {
			LRTSettings.getInstance().colorManagementActive = false;
		}
	}
}
