package unnamed;

/**
 * The big-block size of a container file: the block size and its power of two as the header states it.
 */
public final class Layout {
    private final int blockSize;
    private final short shift;

    Layout(int blockSize, short shift) {
        this.blockSize = blockSize;
        this.shift = shift;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public short getShift() {
        return shift;
    }

    // Allocation-table entries (ints) one block holds
    public int getEntriesPerBlock() {
        // E.g. 512-byte blocks hold 512 / 4 = 128 entries.
        return blockSize / 4;
    }

    // Entries an extension block holds: its last int points to the next extension block
    public int getEntriesPerExtensionBlock() {
        // E.g. 512-byte blocks: 127 entries plus the link.
        return blockSize / 4 - 1;
    }

    /**
     * Byte offset of that last int, e.g. 508 for 512-byte blocks.
     */
    public int getNextExtensionOffset() {
        return blockSize - 4;
    }
}
