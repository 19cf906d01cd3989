package unnamed;

/**
 * A stage of the encoder that gives the quantized code-blocks of each tile-component, with the
 * subband tree they come from. The names are those {@link RoiShiftEncoder} implements.
 */
public interface TileSource2 extends CodecOptions {

    /** The horizontal coordinate of the origin of the code-block partition. */
    int getTileCount();

    /** The vertical coordinate of the origin of the code-block partition. */
    int getLevels();

    /**
     * The next code-block of the current tile in component c, in the given one when not null,
     * or null when all have been given.
     */
    AbstractSettings getTileData(int c, AbstractSettings settings);

    /** The subband tree of tile t, component c. */
    TileComponentInfo getBlockInfo(int t, int c);

    /** Tells whether tile t, component c is coded reversibly. */
    boolean isTileComponentSet(int t, int c);
}
