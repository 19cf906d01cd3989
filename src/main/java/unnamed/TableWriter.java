package unnamed;

/**
 * Marks a codec stage whose transformed data is handed on, table by table, to the next stage:
 * the code-blocks of wavelet coefficients of each tile-component, with the subband tree they
 * come from. The names are those {@link WaveletTileDecoder} implements.
 */
public interface TableWriter extends CodecOptions {

    /** The horizontal coordinate of the origin of the code-block partition. */
    int getOriginX();

    /** The vertical coordinate of the origin of the code-block partition. */
    int getOriginY();

    /** The subband tree of tile t, component c. */
    TileComponentInfo createBlock(int t, int c);

    /**
     * The next code-block of the current tile in component c, in the given one when not null,
     * or null when all have been given.
     */
    AbstractSettings nextCodeBlock(int c, AbstractSettings settings);

    /** Tells whether tile t, component c is transformed with reversible filters. */
    boolean isTileCoded(int t, int c);

    /** The number of fraction bits of the coefficients of component c. */
    int getFixedPointOf(int c);
}
