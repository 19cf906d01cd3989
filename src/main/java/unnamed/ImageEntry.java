/*
 * Holds either an image or a path, plus an index. Each constructor sets one of the two and leaves
 * the other null.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageEntry
{
	private String path;
	private BufferedImage image;
	private int index;

	public BufferedImage getImage() {
		return image;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	/**
	 * The setters change the image and path independently, so both can end up set, or both null.
	 */
	public void setImage(BufferedImage image) {
		this.image = image;
	}

	public int getIndex() {
		return index;
	}

	public ImageEntry(BufferedImage image, int index)
	{
		this.image = null;
		this.path = null;
		this.index = -1;
		this.image = image;
		this.index = index;
	}

	public ImageEntry(String path, int index)
	{
		this.image = null;
		this.path = null;
		this.index = -1;
		this.path = path;
		this.index = index;
	}

}
