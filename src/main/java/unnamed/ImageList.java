package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * The preview images loaded so far, in frame order.
 */
public class ImageList {

	private final ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

	/**
	 * Reads the size under this object's lock, like any other synchronized method of the list.
	 */
	public synchronized int getCount() {
		return images.size();
	}
}
