package unnamed;

import java.awt.image.BufferedImage;

/**
 * Creates an image of the given size, with or without alpha.
 */
public interface SizedImageFactory {

	/**
	 * The size is in pixels; hasAlpha asks for an image with an alpha channel.
	 */
	BufferedImage create(int width, int height, boolean hasAlpha);
}
