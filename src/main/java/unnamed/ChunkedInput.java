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

    private byte[] buffer = null;
    private static final int BUFFER_SIZE = 1024;
    private final InputStream bufferedInput;
    private LazyValue headChunk = null;
    private Long cachedLength = null;

    @Override
    public long getLength() throws IOException {
        if (cachedLength != null) {
            return cachedLength;
        }

        InputStream stream = this.openStream();

        long counter = 0;
        long skipped;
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
        return new ChunkInputStream(this);
    }

    private LazyValue readChunk() throws IOException {
        if (null == this.buffer) {
            this.buffer = new byte[BUFFER_SIZE];
        }
        int read = this.bufferedInput.read(this.buffer);
        if (read < 1) {
            return null;
        }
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

    private static class ChunkInputStream extends InputStream {

        private final ChunkedInput parent;
        private LazyValue nextChunk;
        private int position = 0;

        protected ChunkInputStream(ChunkedInput parent) throws IOException {
            this.parent = parent;
            this.nextChunk = this.parent.getHeadChunk();
        }

        @Override
        public int read() throws IOException {
            if (nextChunk == null) {
                return -1;
            }
            if (nextChunk.data.length <= position) {
                nextChunk = nextChunk.resolve();
                if (nextChunk == null) {
                    return -1;
                }
                position = 0;
            }
            return nextChunk.data[position++] & 0xFF;
        }

        @Override
        public int available() throws IOException {
            if (nextChunk == null) {
                return 0;
            }
            return nextChunk.data.length - position;
        }
    }

    public ChunkedInput(InputStream input, String contentType) {
        super(contentType);
        this.bufferedInput = new BufferedInputStream(input);
    }

    private static class LazyValue {
        protected LazyValue(ChunkedInput parent, byte[] data) {
            this.data = data;
            this.parent = parent;
        }
        public final byte[] data;
        private LazyValue nextValue = null;
        private final ChunkedInput parent;
        public LazyValue resolve() throws IOException {
            if (null == this.nextValue) {
                this.nextValue = ChunkedInput.nextChunkOf(this.parent);
            }
            return this.nextValue;
        }
    }

    public static LazyValue nextChunkOf(ChunkedInput obj) throws IOException {
        return obj.readChunk();
    }

    @Override
    public String getMimeType() {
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
