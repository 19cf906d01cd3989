/*
 * Reads a wrapped stream once, in chunks of up to 1024 bytes, and keeps them so the content can be
 * read again from the start. getHeadChunk reads the first chunk on demand and stores it.
 * readChunk, also reachable as nextChunkOf, pulls each further block from the buffered source.
 * readAllBytes walks the chunks from the head through LazyValue.resolve until it yields null.
 * getLength and getBytes read through a fresh stream from openStream, and getLength caches its
 * count.
 */
package unnamed;

import com.twelvemonkeys.planted.NullOutputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an input stream and reads it lazily in chunks of up to
 * {@link #BUFFER_SIZE} bytes. Chunks are kept once read, so the data can be
 * read again through {@link #openStream()}.
 */
public class ChunkedInput extends NamedStreamSource {

    /**
     * Scratch block for readChunk; reset to null after a full block becomes a chunk, so the next
     * read allocates a new one.
     */
    private byte[] buffer = null;
    private static final int BUFFER_SIZE = 1024;
    private final InputStream bufferedInput;
    /**
     * First chunk, read on first need and then kept.
     */
    private LazyValue headChunk = null;
    /**
     * Byte count from the first getLength call; null until then, so later calls skip the full
     * pass.
     */
    private Long cachedLength = null;

    @Override
    public long getLength() throws IOException {
        if (cachedLength != null) {
            return cachedLength;
        }

        InputStream stream = this.openStream();

        long counter = 0;
        long skipped;
        // Counts by skipping in 1024-byte steps instead of copying data; the loop stops once skip
        // returns 0.
        while ((skipped = stream.skip(BUFFER_SIZE)) > 0) {
            counter += skipped;
        }
        cachedLength = new Long(counter);
        return counter;
    }

    @Override
    public byte[] getBytes(int start, int number) throws IOException {
        InputStream stream = this.openStream();
        stream.skip(start);

        byte[] bytes = new byte[number];
        int total = 0;
        // One read may return fewer bytes than asked, so reads repeat until number bytes are
        // filled; an end of data first throws IOException, e.g. 10 bytes from offset 95 of a
        // 100-byte source.
        do {
            int num = stream.read(bytes, total, bytes.length - total);
            if (num < 1) {
                throw new IOException(StringTable.unscramble(""));
            }
            total += num;
        } while (total < number);
        return bytes;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ChunkInputStream(this, null);
    }

    private LazyValue readChunk() throws IOException {
        if (null == this.buffer) {
            this.buffer = new byte[BUFFER_SIZE];
        }
        // A read below 1 byte means the source is exhausted, so no chunk is returned.
        int read = this.bufferedInput.read(this.buffer);
        if (read < 1) {
            return null;
        }
        // A short read is copied into an exact-size array so the chunk holds only real bytes, e.g.
        // 300 bytes give a 300-byte chunk and the 1024-byte buffer stays for reuse.
        if (read < BUFFER_SIZE) {
            byte[] staged = new byte[read];
            System.arraycopy(buffer, 0, staged, 0, read);
            return new LazyValue(this, staged);
        }
        // a full buffer becomes the chunk itself; a new one is allocated on the next read
        byte[] staged = buffer;
        buffer = null;
        return new LazyValue(this, staged);
    }

    public ChunkedInput(InputStream input, String contentType) {
        super(contentType);
        // Buffering lets the repeated 1024-byte reads in readChunk draw from BufferedInputStream.
        this.bufferedInput = new BufferedInputStream(input);
    }

    public static LazyValue nextChunkOf(ChunkedInput obj) throws IOException {
        return obj.readChunk();
    }

    @Override
    public String getDescription() {
        return new StringBuffer().append(NullOutputStream.l("")).append(name).append("").toString();
    }

    public byte[] readAllBytes() throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        for (
            LazyValue lazy = this.getHeadChunk();
            lazy != null;
            lazy = lazy.resolve()
        ) {
            result.write(lazy.data);
        }
        return result.toByteArray();
    }
    
    public static LazyValue headChunkOf(ChunkedInput obj) throws IOException {
        return obj.getHeadChunk();
    }
    
    private LazyValue getHeadChunk() throws IOException {
        if (null == this.headChunk) {
            this.headChunk = readChunk();
        }
        return this.headChunk;
    }
}
