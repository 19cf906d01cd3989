/*
 * Holds the blocks of a tiled TIFF image together with the tile size, and hands both to an
 * ImageTileLoader.
 */
package unnamed;

import java.util.ArrayList;

/**
 * TIFF image data stored as tiles.
 */
public class TileData extends EmptyResult {

	public final ByteDataFrame[] blocks;
	private final int tileWidth;
	private final int tileLength;

	public TileData(ByteDataFrame[] blocks, int tileWidth, int tileLength) {
		this.blocks = blocks;
		this.tileWidth = tileWidth;
		this.tileLength = tileLength;
	}

	/**
	 * Ignores rows and passes this object to the loader along with the stored tile width and
	 * length.
	 */
	public ImageLayer decodeRows(ArrayList rows, ImageDecoder decoder, int bitsPerPixel, int[] bitsPerSample, int width,
			int height, int predictor, int samplesPerPixel, int compression) {
		return new ImageTileLoader(decoder, tileWidth, tileLength, bitsPerPixel, bitsPerSample, predictor,
				samplesPerPixel, width, height, compression, this);
	}

	/**
	 * Always false, so no further data follows.
	 */
	public boolean hasMore() {
		return false;
	}

	public ByteDataFrame[] getSegments() {
		return blocks;
	}
}
