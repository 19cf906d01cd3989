package unnamed;

import java.io.InputStream;

/**
 * A stream that passes its input through a {@link Base64Utils} codec while
 * reading.
 */
public class StreamReader2 extends CodecInputStream {

	/**
	 * Creates a decoding stream.
	 * 
	 * @param in
	 *            The <code>InputStream</code> of incoming Base64 characters
	 */
	public StreamReader2(final InputStream in) {
		this(in, false);
	}

	/**
	 * @param in
	 *            The <code>InputStream</code> of incoming Base64 characters
	 * @param doEncode
	 *            <code>true</code> to encode on read; <code>false</code> to
	 *            decode on read
	 */
	public StreamReader2(final InputStream in, final boolean doEncode) {
		super(in, new Base64Utils(false), doEncode);
	}

	/**
	 * @param in
	 *            The <code>InputStream</code> of incoming Base64 characters
	 * @param doEncode
	 *            <code>true</code> to encode on read; <code>false</code> to
	 *            decode on read
	 * @param lineLength
	 *            The line length
	 * @param lineSeparator
	 *            The line separator
	 */
	public StreamReader2(final InputStream in, final boolean doEncode,
	                final int lineLength, final byte[] lineSeparator) {
		super(in, new Base64Utils(lineLength, lineSeparator),
		                doEncode);
	}
}
