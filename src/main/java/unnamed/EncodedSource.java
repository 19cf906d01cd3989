package unnamed;

/**
 * The entropy coder's output as the rate allocator sees it: the coded code-blocks of each
 * tile-component, with the subband tree they come from. The names are those
 * {@link TiledImageCodec} implements.
 */
public interface EncodedSource extends CodecOptions {

    /** The subband tree of tile t, component c. */
    TileComponentInfo getTile(int t, int c);

    /** The horizontal coordinate of the origin of the code-block partition. */
    int getWidth();

    /** The vertical coordinate of the origin of the code-block partition. */
    int getHeight();

    /** Tells whether tile t, component c is coded reversibly. */
    boolean isInRange(int t, int c);
}
