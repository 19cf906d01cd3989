package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the pixel data of an image from a stream into a BufferedImage.
 */
public interface RasterDataReader {

	/**
	 * Fills the image the caller passes rather than making one.
	 */
	void decode(InputStream in, BufferedImage out, HeaderDumper dumper, TagBase tag) throws ConfigException, IOException;

	/** Resets the state kept between images. */
	void release();
}
