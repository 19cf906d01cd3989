/*
 * Base for image encoders: subclasses write a BufferedImage to an OutputStream, given a Map, and
 * record at construction whether they support alpha.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public abstract class ImageEncoder {
	
	/**
	 * Whether the image encoder supports
	 * alpha values.
	 */
	public final boolean alphaSupported;
	
	public ImageEncoder(boolean alphaSupported) {
		this.alphaSupported=alphaSupported;
	}
	
	public abstract void write(BufferedImage im,OutputStream out,Map map) throws ByteConversionException, IOException;
	
}
