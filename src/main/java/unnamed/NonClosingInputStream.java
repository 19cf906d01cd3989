package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A final wrapper class around an InputStream that does
 * not close the underlying stream.
 */
public final class NonClosingInputStream extends InputStream {

    private final InputStream delegate;

    @Override
    public void close() {

        // Don't call close() on the underlying stream.
    }

    @Override
    public int read(byte[] cbuf, int off, int len) throws IOException {
        return delegate.read(cbuf, off, len);
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    public NonClosingInputStream(InputStream delegate) {
        this.delegate = delegate;
    }
}
