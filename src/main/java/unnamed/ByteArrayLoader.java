/*
 * Wraps the given bytes in an in-memory stream and hands it to a StreamParser, which reads it
 * using two decoded text arguments.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ByteArrayLoader extends NamedChunkWriter {

	public ByteArrayLoader(final String cls, final int mode) {
		super(cls, mode);
	}

	public void write(String context, byte[] bytes)
			throws ConfigException, IOException {
		StreamParser p = new StreamParser(new ByteArrayInputStream(bytes), 77);
		p.read(LoadTextDecoder.decode(""), ReadTextDecoder.decode(""));
	}
}
