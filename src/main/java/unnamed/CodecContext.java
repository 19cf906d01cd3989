package unnamed;

import java.awt.Point;

/**
 * A tiled image of several components: its size and origin on the canvas,
 * its tiles (one of them current) and the size and subsampling of each
 * component, with the blocks of samples of the current tile.
 */
public interface CodecContext {

    /** Returns the width of the current tile */
    int getTileWidth();

    /** Returns the height of the current tile */
    int getTileHeight();

    /** Returns the nominal tile width */
    int getNomTileWidth();

    /** Returns the nominal tile height */
    int getNomTileHeight();

    /** Returns the image width on the canvas */
    int getImgWidth();

    /** Returns the image height on the canvas */
    int getImgHeight();

    /** Returns the number of components */
    int getNumComps();

    /** Returns the horizontal subsampling factor of component c */
    int getCompSubsX(int c);

    /** Returns the vertical subsampling factor of component c */
    int getCompSubsY(int c);

    /** Returns the width of tile t in component c */
    int getTileCompWidth(int t, int c);

    /** Returns the height of tile t in component c */
    int getTileCompHeight(int t, int c);

    /** Makes tile (x, y) the current one */
    void setTile(int x, int y);

    /** Makes the next tile, in raster order, the current one */
    void nextTile();

    /** Returns the indexes of the current tile, in p if not null */
    Point getTile(Point p);

    /** Returns the index of the current tile, in raster order */
    int getTileIdx();

    /** Returns the horizontal origin of the current tile in component c */
    int getCompULX(int c);

    /** Returns the vertical origin of the current tile in component c */
    int getCompULY(int c);

    /** Returns the horizontal origin of the tile partition */
    int getTilePartULX();

    /** Returns the vertical origin of the tile partition */
    int getTilePartULY();

    /** Returns the horizontal origin of the image on the canvas */
    int getImgULX();

    /** Returns the vertical origin of the image on the canvas */
    int getImgULY();

    /** Returns the number of tiles in each direction, in p if not null */
    Point getNumTiles(Point p);

    /** Returns the number of tiles */
    int getNumTiles();

    /** Returns the number of fraction bits of the samples of component c */
    int getFixedPoint(int c);

    /** Returns a copy of the samples of blk's area of component c */
    BlockDescriptor getCompData(BlockDescriptor blk, int c);

    /** Returns the samples of blk's area of component c, possibly in an internal array */
    BlockDescriptor getInternCompData(BlockDescriptor blk, int c);
}
