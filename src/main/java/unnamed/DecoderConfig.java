package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * Turns the channel planes of a decoded image into ARGB pixels.
 */
public abstract class DecoderConfig {

	/** The number of channel planes the pixels are made of. */
	public abstract int getPlaneCount();

	/** The ARGB value of one pixel from the planes ([plane][y][x]). */
	public abstract int convertPixel(int[][][] planes, int x, int y, HeaderDumper header);

	/** Writes every pixel of the image from the planes. */
	public void writeImage(int[][][] planes, BufferedImage image, HeaderDumper header) {
		DataBuffer buffer = image.getRaster().getDataBuffer();
		int width = image.getWidth();
		int height = image.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Assumes one packed int per pixel with rows back to back and no padding: width
				// 100 puts pixel (3, 2) at index 203.
				buffer.setElem(y * width + x, convertPixel(planes, x, y, header));
			}
		}
	}

	/**
	 * Empty here; a subclass may override it.
	 */
	public void reset() {
	}
}
