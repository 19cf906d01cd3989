package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A named source of image bytes: a file, a byte array or a stream.
 */
public abstract class NamedStreamSource {

	protected final String name;

	public NamedStreamSource(String name) {
		this.name = name;
	}

	public abstract InputStream openStream() throws IOException;

	public abstract byte[] getBytes(int start, int number) throws IOException;

	public abstract long getLength() throws IOException;

	public abstract byte[] readAllBytes() throws IOException;

	public abstract String getDescription();
}
