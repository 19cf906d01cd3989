/*
 * Answers CodecContext's tiling queries for an image with one tile at origin (0,0) and no
 * component subsampling. Subclasses set width, height and numComponents and implement readTile and
 * hasComponent. Tile 0 is the only valid tile: per-tile size queries throw Error for any other
 * index, setTile rejects anything but (0,0), and nextTile always throws because no second tile
 * exists.
 */
package unnamed;

import java.awt.Point;
import java.io.IOException;

/**
 * Image source made of a single tile; image, tile and component sizes
 * are all taken from {@link #width} and {@link #height}.
 */
public abstract class TiledImageBase implements CodecContext {

	/** Width of the image */
	public int width;

	/** Height of the image */
	public int height;
	
	/** Number of components of the image */
	public int numComponents;


	/**
	 * A factor of 1 in both directions gives every component the full image size; c is not checked
	 * against numComponents.
	 */
	public int getCompSubsX(int c) {
		return 1;
	}

	public int getCompSubsY(int c) {
		return 1;
	}

	@Override
	public int getCompULX(int c) {
		return 0;
	}

	@Override
	public int getCompULY(int c) {
		return 0;
	}

	@Override
	public int getImgHeight() {
		return height;
	}

	@Override
	public int getImgULX() {
		return 0;
	}

	@Override
	public int getImgULY() {
		return 0;
	}

	@Override
	public int getImgWidth() {
		return width;
	}

	public int getCompImgWidth(int c) {
		return width;
	}

	public int getCompImgHeight(int c) {
		return height;
	}

	@Override
	public int getNomTileHeight() {
		return height;
	}

	@Override
	public int getNomTileWidth() {
		return width;
	}

	@Override
	public int getNumComps() {
		return numComponents;
	}

	@Override
	public int getNumTiles() {
		return 1;
	}

	@Override
	public Point getNumTiles(Point t) {
		// A non-null Point from the caller is filled and returned, so no new object is made;
		// otherwise a new 1 by 1 Point is returned.
		if (t != null) {
			t.x = 1;
			t.y = 1;
			return t;
		}
		return new Point(1,1);
	}

	@Override
	public int getTileCompHeight(int t, int c) {
		// Only the tile index is checked; any component index returns the full height.
		if (t != 0) throw new Error(FailureTexts.unscramble(""));
		return height;
	}

	@Override
	public int getTileCompWidth(int t, int c) {
		if (t != 0) throw new Error(ErrorTexts.unscramble(""));
		return width;
	}

	@Override
	public int getTileHeight() {
		return height;
	}

	@Override
	public int getTileIdx() {
		return 0;
	}

	@Override
	public int getTilePartULX() {
		return 0;
	}

	@Override
	public int getTilePartULY() {
		return 0;
	}

	@Override
	public Point getTile(Point t) {
		if (t != null) {
			t.x = 0;
			t.y = 0;
			return t;
		}
		return new Point(0,0);
	}

	@Override
	public int getTileWidth() {
		return width;
	}

	@Override
	public void nextTile() {
		throw new jj2000.j2k.AUx();
	}

	@Override
	public void setTile(int x, int y) {
		// Selecting the only tile changes nothing; every other position throws.
		if ((x == 0) && (y == 0)) return;
		throw new IllegalArgumentException();
	}
	
	public abstract void readTile() throws IOException;
	
	public abstract boolean hasComponent(int c);
}
