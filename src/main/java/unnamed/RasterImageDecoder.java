/*
 * Decodes a raster image row by row: it reads each scanline and unpacks every pixel with readPixel
 * into 8-bit-per-channel values, which it writes into the BufferedImage. Each row is read with the
 * previous row available to readScanline.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoder that reads the image one scanline at a time and sets each pixel.
 */
public class RasterImageDecoder extends PngImageDecoder {

	/**
	 * Constructor with options.
	 */
  	public RasterImageDecoder(final int width, final int height, final InputStream input,
			final BufferedImage image,
			final int compressionMethod, final int filterMethod, final int interlaceMethod,
  			final ImageMetadata2 meta,
  			final GammaTable gamma, final ByteDataSource byteSource) {
  		super(width, height, input, image, compressionMethod, filterMethod, interlaceMethod, meta, 
				gamma, byteSource);
  	}

  	/**
	 * Decode the image rows from the stream.
	 *
	 */
    public void decodeRows() throws ConfigException, IOException {

        // The row size comes from the total bits in one row; e.g. a width of 10 at 4 bits per
        // pixel is 40 bits.
        final int bytesPerRow = bytesForBits(bitsPerPixel * width);
        byte[] curRow = null;
        byte[] lastRow = null;

        for (int r = 0; r < height; ++r) {
            // The previous row is passed in and is null for row 0; keeping it is why decoding must
            // run top to bottom.
            curRow = readScanline(input, bytesPerRow, lastRow, bytesPerPixel);
            lastRow = curRow;
            final ScanlineBuffer buf = new ScanlineBuffer(curRow, bitsPerPixel, bitDepth);

            for (int c = 0; c < width; ++c) {
                final int r8g8b8a8 = readPixel(buf, c);
                // Rows are set in order, and each row is written in full before the next is read.
                image.setRGB(c, r, r8g8b8a8);
            }
        }
    }
}
