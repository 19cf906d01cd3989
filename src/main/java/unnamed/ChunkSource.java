package unnamed;

import java.io.IOException;

/**
 * A list of the blocks of a container file, read once: each block is taken out of the list as the
 * allocation table hands it to its stream.
 */
public abstract class ChunkSource {
    private ByteSource[] blocks;
    private ClusterChain chain;

    protected ChunkSource() {
        // Empty until setBlocks is called, so any fetch before then fails with an IOException.
        blocks = new ByteSource[0];
        chain = null;
    }

    protected void setBlocks(ByteSource[] blocks) {
        this.blocks = blocks;
    }

    // Drops the block at index, if there is one
    public void removeBlock(int index) {
        // An index out of range is ignored rather than failing.
        if (index >= 0 && index < blocks.length)
            blocks[index] = null;
    }

    // Takes the block at index out of the list
    public ByteSource fetchBlock(int index) throws IOException {
        ByteSource result;
        try {
            result = blocks[index];
            if (result == null)
                throw new IOException(String.valueOf(index));
            // Cleared so that each block is handed out once; a second fetch of the same index
            // fails.
            blocks[index] = null;
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index out of range becomes an IOException naming the index and the list size, for
            // example "9 / 8".
            throw new IOException(index + " / " + blocks.length);
        }
        return result;
    }

    // Takes out the blocks of the chain that begins at startBlock
    public ByteSource[] readBlocks(int startBlock, int endBlock) throws IOException {
        if (chain == null)
            throw new IOException();
        return chain.readChain(startBlock, endBlock, this);
    }

    public void setClusterChain(ClusterChain chain) throws IOException {
        // The chain can be set only once; a second call fails.
        if (this.chain != null)
            throw new IOException();
        this.chain = chain;
    }

    public int blockCount() {
        return blocks.length;
    }
}
