/*
 * Holds TIFF strips and the number of rows per strip. decodeRows hands the strips, this object and
 * the image parameters to a new PixelRowDecoder.
 */
package unnamed;

import java.util.ArrayList;

/**
 * TIFF image data stored as strips of rows.
 */
public class StripData extends EmptyResult {

	public final ByteDataFrame[] strips;
	private final int rowsPerStrip;

	public StripData(ByteDataFrame[] strips, int rowsPerStrip) {
		this.strips = strips;
		this.rowsPerStrip = rowsPerStrip;
	}

	public ImageLayer decodeRows(ArrayList rows, ImageDecoder decoder, int bitsPerPixel, int[] bitsPerSample, int width,
			int height, int predictor, int samplesPerPixel, int compression) {
		// The decoder receives width and height after predictor and samples per pixel, which is a
		// different order from this method's parameters.
		return new PixelRowDecoder(decoder, bitsPerPixel, bitsPerSample, predictor, samplesPerPixel, width, height,
				compression, rowsPerStrip, this);
	}

	public boolean hasMore() {
		return true;
	}

	public ByteDataFrame[] getSegments() {
		return strips;
	}
}
