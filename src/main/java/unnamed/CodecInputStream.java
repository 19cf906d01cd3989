/*
 * Wraps a stream so that reads return the coded form of its whole content. On the first read or
 * skip, the wrapped stream is drained to its end, passed through the codec's encodeBytes or
 * decodeBytes, and then served from an in-memory buffer.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Input stream giving the encoded (or decoded) form of what it reads, by a Base64 codec. */
public class CodecInputStream extends FilterInputStream {

    private final Base64Utils codec;
    private final boolean doEncode;
    private ByteArrayInputStream coded;

    protected CodecInputStream(InputStream in, Base64Utils codec, boolean doEncode) {
        super(in);
        this.codec = codec;
        this.doEncode = doEncode;
    }

    private ByteArrayInputStream coded() throws IOException {
        // Runs only once; later calls reuse the buffer, so the wrapped stream is not read again.
        if (coded == null) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                raw.write(buffer, 0, n);
            }
            coded = new ByteArrayInputStream(doEncode ? codec.encodeBytes(raw.toByteArray()) : codec.decodeBytes(raw.toByteArray()));
        }
        return coded;
    }

    @Override
    public int read() throws IOException {
        return coded().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A zero-length read returns 0 without draining the wrapped stream.
        if (len == 0) {
            return 0;
        }
        return coded().read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return coded().skip(n);
    }

    @Override
    public int available() throws IOException {
        // Before the first read nothing has been coded, so 0 is reported rather than starting the
        // drain.
        return coded == null ? 0 : coded.available();
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
