package unnamed;

import java.util.List;

/**
 * The small blocks of a container file, cut out of the big blocks of its small-block stream.
 */
public class BlockArray extends ChunkSource {
    public BlockArray(List blocks) {
        // Every item must be a ByteBlock, or toArray throws ArrayStoreException.
        setBlocks((ByteSource[]) blocks.toArray(new ByteBlock[blocks.size()]));
    }
}
