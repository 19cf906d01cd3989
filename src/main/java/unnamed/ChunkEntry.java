/*
 * Reads one block of a fixed size from a stream at construction and records whether any bytes came
 * and whether the block fell short.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * One big block of a container file as read from its stream.
 */
public class ChunkEntry implements ByteSource {
    private final byte[] data;
    private final boolean endOfStream;
    private final boolean hasData;

    public ChunkEntry(InputStream stream, int blockSize) throws IOException {
        data = new byte[blockSize];
        int count = StreamUtil.readFully(stream, data);
        hasData = count > 0;
        // A short read marks the end: with blockSize 512 and 200 bytes read, both hasData and
        // endOfStream are true.
        endOfStream = count != blockSize;
    }

    public boolean isEndOfStream() {
        return endOfStream;
    }

    public boolean hasData() {
        return hasData;
    }

    public byte[] getData() throws IOException {
        if (!hasData())
            throw new IOException();
        return data;
    }

    // The block size
    public int getSize() {
        // Gives the buffer length, not the number of bytes actually read.
        return data.length;
    }
}
