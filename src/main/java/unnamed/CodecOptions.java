package unnamed;

import java.awt.Point;

/**
 * The geometry of an image as a codec stage sees it: the image and its components on the canvas,
 * and its partition in tiles, with the current tile.
 */
public interface CodecOptions {

    /**
     * The getTile sizes are those of the current tile; the getNomTile sizes are the nominal sizes
     * of the partition.
     */
    int getTileWidth();

    int getTileHeight();

    int getNomTileWidth();

    int getNomTileHeight();

    int getImgWidth();

    int getImgHeight();

    int getNumComps();

    int getCompSubsX(int c);

    int getCompSubsY(int c);

    int getTileCompWidth(int t, int c);

    int getTileCompHeight(int t, int c);

    void setTile(int x, int y);

    void nextTile();

    Point getTile(Point p);

    int getTileIdx();

    int getCompULX(int c);

    int getCompULY(int c);

    int getTilePartULX();

    int getTilePartULY();

    int getImgULX();

    int getImgULY();

    Point getNumTiles(Point p);

    int getNumTiles();
}
