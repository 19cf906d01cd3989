package unnamed;

import java.awt.image.BufferedImage;

/**
 * Creates the images decoders draw into.
 */
public interface ImageFactory {

	BufferedImage createRgbImage(int width, int height, boolean hasAlpha);

	/**
	 * hasAlpha asks for a transparency channel besides the gray samples.
	 */
	BufferedImage createGrayImage(int width, int height, boolean hasAlpha);
}
