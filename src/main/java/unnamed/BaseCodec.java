package unnamed;

import java.awt.Point;

/**
 * A codec stage that takes its image geometry from the stage before it: every member asks the
 * source, and the stage keeps the index of the current tile in {@link #currentTile}.
 */
public abstract class BaseCodec implements CodecOptions {

    /** The index of the current tile. */
    protected int currentTile = 0;

    /** The stage this one takes its data from. */
    protected CodecOptions imageSource;

    /**
     * Every member delegates to the source, so a null source makes each call fail with a
     * NullPointerException.
     */
    protected BaseCodec(CodecOptions source) {
        this.imageSource = source;
    }

    public int getTileWidth() {
        return imageSource.getTileWidth();
    }

    public int getTileHeight() {
        return imageSource.getTileHeight();
    }

    public int getNomTileWidth() {
        return imageSource.getNomTileWidth();
    }

    public int getNomTileHeight() {
        return imageSource.getNomTileHeight();
    }

    public int getImgWidth() {
        return imageSource.getImgWidth();
    }

    public int getImgHeight() {
        return imageSource.getImgHeight();
    }

    public int getNumComps() {
        return imageSource.getNumComps();
    }

    public int getCompSubsX(int c) {
        return imageSource.getCompSubsX(c);
    }

    public int getCompSubsY(int c) {
        return imageSource.getCompSubsY(c);
    }

    public int getTileCompWidth(int t, int c) {
        return imageSource.getTileCompWidth(t, c);
    }

    public int getTileCompHeight(int t, int c) {
        return imageSource.getTileCompHeight(t, c);
    }

    /** Moves the source to tile (x, y) and takes its index as the current tile. */
    public void setTile(int x, int y) {
        imageSource.setTile(x, y);
        // The index is read back after the source moves, so it follows the source rather than
        // being computed from x and y. It goes through getTileIdx(), which a subclass may
        // override.
        currentTile = getTileIdx();
    }

    /** Moves the source to its next tile and takes its index as the current tile. */
    public void nextTile() {
        imageSource.nextTile();
        // As in setTile, the stored index is whatever getTileIdx() reports after the source has
        // advanced.
        currentTile = getTileIdx();
    }

    public Point getTile(Point p) {
        return imageSource.getTile(p);
    }

    public int getTileIdx() {
        return imageSource.getTileIdx();
    }

    public int getCompULX(int c) {
        return imageSource.getCompULX(c);
    }

    public int getCompULY(int c) {
        return imageSource.getCompULY(c);
    }

    public int getTilePartULX() {
        return imageSource.getTilePartULX();
    }

    public int getTilePartULY() {
        return imageSource.getTilePartULY();
    }

    public int getImgULX() {
        return imageSource.getImgULX();
    }

    public int getImgULY() {
        return imageSource.getImgULY();
    }

    public Point getNumTiles(Point p) {
        return imageSource.getNumTiles(p);
    }

    public int getNumTiles() {
        return imageSource.getNumTiles();
    }
}
