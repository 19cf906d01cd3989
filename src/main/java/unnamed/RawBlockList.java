package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The big blocks of a container file, read from its stream after the header.
 */
public class RawBlockList extends ChunkSource {
    public RawBlockList(InputStream stream, Layout layout) throws IOException {
        List<ChunkEntry> blocks = new ArrayList<ChunkEntry>();
        // Reads blocks of the layout's size until one reports the end of the stream.
        while (true) {
            ChunkEntry block = new ChunkEntry(stream, layout.getBlockSize());
            // A block without data is dropped, but its end flag still stops the loop.
            if (block.hasData())
                blocks.add(block);
            // A last block that carries data was added above before the loop stops.
            if (block.isEndOfStream())
                break;
        }
        setBlocks(blocks.toArray(new ChunkEntry[blocks.size()]));
    }
}
