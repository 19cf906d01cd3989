package unnamed;

import java.io.OutputStream;

public class CompactOutputStream extends EncodingWriter {

	/**
	 * Creates a {@link CompactOutputStream} with a default {@link Base64Utils}.
	 *
	 * @param out
	 *            An output stream to filter.
	 * @param requireValidEnding
	 *            Flag passed on to the underlying writer.
	 */
	public CompactOutputStream(OutputStream out, boolean requireValidEnding) {
		super(out, new Base64Utils(false), requireValidEnding);
	}

	/**
	 * Creates a {@link CompactOutputStream} with a {@link Base64Utils} built
	 * from the given line length and alphabet.
	 *
	 * @param out
	 *            An output stream to filter.
	 * @param doseof
	 *            Flag passed on to the underlying writer.
	 * @param lineLength
	 *            Line length.
	 * @param alphabet
	 *            Modified alphabet.
	 */
	public CompactOutputStream(OutputStream out, boolean doseof,int lineLength, byte[] alphabet) {
		super(out, new Base64Utils(lineLength, alphabet), doseof);
	}

	/**
	 * Creates a {@link CompactOutputStream} with the flag set to true.
	 *
	 * @param out
	 *            An output stream to filter.
	 */
	public CompactOutputStream(OutputStream out) {
		this(out, true);
	}

}
