package unnamed;

/**
 * A tiled image of several components ({@link CodecOptions}), with the blocks of samples of the current tile.
 */
public interface CodecContext extends CodecOptions {

    /** Returns the number of fraction bits of the samples of component c */
    int getFixedPoint(int c);

    /** Returns a copy of the samples of blk's area of component c */
    BlockDescriptor getCompData(BlockDescriptor blk, int c);

    /** Returns the samples of blk's area of component c, possibly in an internal array */
    BlockDescriptor getInternCompData(BlockDescriptor blk, int c);
}
