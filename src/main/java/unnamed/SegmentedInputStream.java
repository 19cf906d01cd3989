/*
 * Streams a document's bytes from an in-memory read position; the total length is fixed at
 * construction, and mark and reset just save and restore that position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the data of a container's document.
 */
public class SegmentedInputStream extends InputStream {
    private final SegmentedStream document;
    private final int size;
    private int offset;
    private int markedOffset;

    public SegmentedInputStream(SegmentedStream document) {
        this.document = document;
        this.size = document.getTotalLength();
    }

    @Override
    public int available() {
        return size - offset;
    }

    @Override
    public int read() throws IOException {
        byte[] b = new byte[1];
        return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A zero-length request returns 0 before the end check, so it never reports end of stream.
        if (len == 0)
            return 0;
        if (offset >= size)
            return -1;
        // Example: size 10, offset 8, len 5 gives count 2 and offset 10; the next call returns -1.
        int count = Math.min(available(), len);
        byte[] part = new byte[count];
        document.writeBytesAt(part, offset);
        System.arraycopy(part, 0, b, off, count);
        offset += count;
        return count;
    }

    @Override
    public long skip(long n) {
        if (n < 0)
            return 0;
        int skipped = (int) Math.min(n, available());
        offset += skipped;
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark(int readLimit) {
        // readLimit is ignored, so reset can return to the mark however far reading has gone.
        markedOffset = offset;
    }

    @Override
    public void reset() {
        offset = markedOffset;
    }
}
