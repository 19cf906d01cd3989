/*
 * Tests ImageLoader.readScaled on a plain orange JPEG. A 400 x 300 image is read down to the asked
 * 100 x 75, while getSize still reports the full size. With the last flag false, the result is one
 * subsampling step smaller, and an image smaller than the asked size comes back at its own size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageLoaderTest {

	@TempDir
	Path dir;

	private File jpeg(int width, int height) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		// Every call writes the same file name, so each test uses only its latest image.
		File file = dir.resolve("frame.jpg").toFile();
		ImageIO.write(image, "jpg", file);
		return file;
	}

	@Test
	void previewIsReadSubsampledToThePreviewSize() throws Exception {
		File file = jpeg(400, 300);
		ImageLoader loader = new ImageLoader();
		BufferedImage preview = loader.readScaled(file, 100, 75, true);
		assertEquals(100, preview.getWidth());
		assertEquals(75, preview.getHeight());
		assertEquals(new Dimension(400, 300), loader.getSize());
		Color c = new Color(preview.getRGB(50, 40));
		// JPEG compression shifts the colour a little, so each channel is compared within 8.
		assertEquals(Color.ORANGE.getRed(), c.getRed(), 8);
		assertEquals(Color.ORANGE.getGreen(), c.getGreen(), 8);
	}

	@Test
	void roundingUpSubsamplesOneStepFurther() throws Exception {
		BufferedImage preview = new ImageLoader().readScaled(jpeg(400, 300), 100, 75, false);
		// 400 / 80 = 5: a factor one step beyond the 4 that yields exactly 100 x 75.
		assertEquals(80, preview.getWidth());
		assertEquals(60, preview.getHeight());
	}

	@Test
	void imageSmallerThanThePreviewIsReadWhole() throws Exception {
		// Asking for 400 x 300 does not scale a 100 x 75 image up.
		BufferedImage preview = new ImageLoader().readScaled(jpeg(100, 75), 400, 300, true);
		assertEquals(100, preview.getWidth());
		assertEquals(75, preview.getHeight());
	}
}
