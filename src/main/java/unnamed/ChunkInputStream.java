/*
 * Presents a chain of lazily resolved chunks as one InputStream. The head chunk is fetched on the
 * first read, and each chunk's bytes are served from offset. When a chunk is used up, resolve()
 * supplies the next one, and a null chunk ends the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkInputStream
        extends InputStream
{
    /**
     * Separates a stream that has not started, which fetches the head chunk, from one whose chain
     * has run out, which returns -1.
     */
    private boolean started;
    private int offset;

    private final ChunkedInput source;

    private LazyValue chunk = null;

    private ChunkInputStream(ChunkedInput source)  {
        this.source = source;
        started = false;
        offset  = 0;
    }

    public ChunkInputStream(ChunkedInput source, StreamAccessTag tag)  {
        this(source);
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
        if (b == (byte[]) null) {
            throw new NullPointerException();
        } else if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) {
            return 0;
        }

        if (null == chunk) {
            if (started) {
                return -1;
            }

            chunk       = ChunkedInput.headChunkOf(source);
            started     = true;
        }

        // Moves to the next chunk only once per call; if that chunk has no bytes, the call reports
        // end of stream.
        if (null != chunk && offset >= chunk.data.length) {
            chunk   = chunk.resolve();
            offset  = 0;
        }

        if (null == chunk) {
            return -1;
        } else if (offset >= chunk.data.length) {
            return -1;
        }

        // A read never crosses a chunk boundary: with 10 bytes in the chunk, offset 7 and len 5,
        // it copies 3 bytes and returns 3.
        int count = Math.min(len, (chunk.data.length - offset));

        System.arraycopy(chunk.data, offset, b, off, count);
        offset += count;
        return count;
    }

    public int read() throws IOException
    {
        if (null == chunk) {
            if (started) {
                return -1;
            }

            chunk       = ChunkedInput.headChunkOf(source);
            started     = true;
        }

        if (null != chunk && offset >= chunk.data.length) {
            chunk   = chunk.resolve();
            offset  = 0;
        }

        if (null == chunk) {
            return -1;
        } else if (offset >= chunk.data.length) {
            return -1;
        }

        // Masks to 0..255, so a byte such as (byte)0xF0 is returned as 240, not -16.
        return 0xff & (chunk.data[offset ++]);
    }

}
