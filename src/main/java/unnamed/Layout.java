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
}
