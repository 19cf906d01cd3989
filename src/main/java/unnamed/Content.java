package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A piece of a JPEG file, written back as it was read or as it was built.
 */
public abstract class Content {

	/**
	 * Package-private, so only classes in this package can extend Content.
	 */
	Content(AccessTag tag) {
	}

	public abstract void writeTo(OutputStream out) throws IOException;
}
