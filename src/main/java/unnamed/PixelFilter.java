package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Base of the image filters: reads and writes packed ARGB pixels of an image.
 * The filter methods of {@link BufferedImageOp} are given by the subclasses.
 */
public abstract class PixelFilter implements BufferedImageOp {

	/** Reads the ARGB pixels of a rectangle of the image into {@code pixels}. */
	public int[] getPixels(BufferedImage image, int x, int y, int width, int height, int[] pixels) {
		int type = image.getType();
		// Int-packed images are read from the raster without colour-model conversion, and other
		// types are converted to ARGB. A null pixels array gets a new array.
		if (type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB)
			return (int[]) image.getRaster().getDataElements(x, y, width, height, pixels);
		return image.getRGB(x, y, width, height, pixels, 0, width);
	}

	/** Writes ARGB pixels into a rectangle of the image. */
	public void setPixels(BufferedImage image, int x, int y, int width, int height, int[] pixels) {
		int type = image.getType();
		// The same split as getPixels. The array is taken with scanline width, so it must hold
		// width * height ints.
		if (type == BufferedImage.TYPE_INT_ARGB || type == BufferedImage.TYPE_INT_RGB)
			image.getRaster().setDataElements(x, y, width, height, pixels);
		else
			image.setRGB(x, y, width, height, pixels, 0, width);
	}

}
