/*
 * Reads a stream of serialized blocks through ChunkStream and hands each block to a ChunkVisitor.
 * Reading stops when the stream has no more blocks or when the visitor returns a non-zero code.
 * The short-returning methods pass that code back, while the void variants go through readInto.
 * Sources and archive converters are read by opening a named stream on their root.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkReader {

    /**
     * A ChainedException ends reading and is not passed to the caller, and the visitor's result is
     * discarded.
     */
    public void readInto(ChunkVisitor visitor, InputStream data) {
        try {
            readChunks(visitor, data);
        } catch (ChainedException e) {
        }
    }

    public void readFromSource(ChunkVisitor visitor, Source3 source) throws IOException {
        InputStream pis = source.openStream(MessageCatalog.decodeString(""));
        readInto(visitor, pis);
    }


    public short readShort(ChunkVisitor visitor, Source3 source) throws IOException, ChainedException {
        return readStream(visitor, source.openStream(EntryKeysAlt.decodeText("")));
    }

    public short readFromTag(ChunkVisitor visitor, ArchiveConverter converter) throws IOException, ChainedException {
        return readShort(visitor, converter.getRoot());
    }

    public void readFromChunk(ChunkVisitor visitor, ArchiveConverter converter) throws IOException {
        readFromSource(visitor, converter.getRoot());
    }

    /**
     * For example, if the visitor returns 0, 0, then 3, reading stops after the third block and
     * returns 3; a stream with no blocks returns 0.
     */
    private short readChunks(ChunkVisitor visitor, InputStream data) throws ChainedException {
        short result = 0;
        ChunkStream stream = new ChunkStream(data, false);
        while (true) {
            SerializableBlock block = stream.nextBlock();
            if (block == null) break;
            result = visitor.visit(block);
            if (result != 0)
                break;
        }
        return result;
    }

    public short readStream(ChunkVisitor visitor, InputStream in) throws ChainedException {
        return readChunks(visitor, in);
    }
}
