/*
 * Reads one container document as a byte stream over its segmented storage. The stream tracks a
 * position, offset, against a total length fixed at construction. A read copies bytes from
 * whichever chunk holds the current position and crosses into later chunks as needed. mark and
 * reset save and restore that position with no read limit. close only sets a flag: after it,
 * available, read and skip throw IOException, while mark and reset still work.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the data of a document of a container file.
 */
public class EntryInputStream extends InputStream {

    private final SegmentedStream document;
    private final int size;
    private int offset;
    private int mark;
    private boolean closed;

    public EntryInputStream(LabeledNamed entry) throws IOException {
        // Only a ContainerNode has a document behind it, so any other entry fails here with an
        // IOException.
        if (!(entry instanceof ContainerNode)) {
            throw new IOException("Cannot open internal document storage");
        }
        this.document = ((ContainerNode) entry).getParent();
        this.size = document.getTotalLength();
    }

    @Override
    public int available() throws IOException {
        checkOpen();
        return size - offset;
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("cannot perform requested operation on a closed stream");
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // The mask keeps a byte such as 0xFF as 255, so it can't be taken for -1 (end of stream).
        return n < 0 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkOpen();
        if (len == 0) {
            return 0;
        }
        if (offset >= size) {
            return -1;
        }
        // The request is clamped to the bytes left; for example, with size 100, offset 90 and len
        // 20, n is 10.
        int n = Math.min(len, size - offset);
        int done = 0;
        while (done < n) {
            // The chunk is looked up anew for each pass at the current absolute position, and at
            // most its remaining bytes are copied, so one read can span several chunks.
            ByteReader reader = document.chunkAt(offset + done);
            int k = Math.min(reader.remaining(), n - done);
            reader.readBytes(b, off + done, k);
            done += k;
        }
        offset += n;
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        checkOpen();
        // A negative n gives 0, and a skip past the end stops at the end; for example, with size
        // 100, offset 90 and n 50, it skips 10.
        long k = Math.max(0, Math.min(n, size - offset));
        offset += (int) k;
        return k;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readlimit) {
        // readlimit is ignored; the mark stays valid for any number of bytes read.
        mark = offset;
    }

    @Override
    public synchronized void reset() {
        offset = mark;
    }

    @Override
    public void close() {
        closed = true;
    }
}
