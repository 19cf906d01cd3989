package unnamed;

import java.io.InputStream;

/**
 * Reads the records of a record stream one at a time ({@link #nextBlock}); records of ids that
 * {@link BlockReader} does not know are skipped.
 */
public final class ChunkStream {

    private final DataReader reader;
    private SerializableBlock[] blocks;
    private int next;

    public ChunkStream(InputStream in, boolean includeContinue) {
        this.reader = new DataReader(in);
    }

    /** The next record, or null at the end of the stream. */
    public SerializableBlock nextBlock() {
        // The whole stream is read on the first call; later calls only walk the array.
        if (blocks == null) {
            if (reader.hasNext()) {
                reader.readHeader();
                blocks = BlockReader.readBlocks(reader);
            } else {
                // An empty stream gives an empty array, so every call returns null.
                blocks = new SerializableBlock[0];
            }
        }
        return next < blocks.length ? blocks[next++] : null;
    }
}
