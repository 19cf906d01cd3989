package unnamed;

/**
 * A decoding stage that gives the samples of the image components tile by tile.
 */
public interface ComponentSource extends CodecOptions {

    TileBlock getTile(int x, int y);

    /** Moves to the next tile. */
    void reset();

    /** Moves to tile (x, y). */
    void setSize(int x, int y);

    /**
     * Number of image components whose samples this stage gives.
     */
    int getComponentCount();

    int getWidth2();

    int getHeight2();
}
