package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public abstract class PngImageDecoder extends TagBase {
	public final int width;
	public final int height;
	public final InputStream input;
	public final BufferedImage image;
	public final int colorType;
	public final int bitDepth;
	public final int bitsPerPixel;
	public final int bytesPerPixel;
	public final GammaTable gammaTable;
	public final ImageMetadata2 palette;
	public final ByteDataSource byteSource;

	public abstract void decodeRows() throws ConfigException, IOException;

	/**
	 * This method unfilters a line of pixels from a PNG file.
	 *
	 * @param filter the filter that was applied to the line between 0 and 4
	 * @param rawline a line of filtered bytes to unfilter
	 * @param prevline the previous line of unfiltered bytes
	 * @param bpp bytes per pixel
	 * @return an array of unfiltered bytes
	 * @throws ConfigException thrown for an unknown filter type
	 * @throws IOException thrown when the filter cannot be created
	 */
	public byte[] decompressBytes(int filter, byte[] rawline, byte[] prevline, int bpp) throws ConfigException,  IOException {
		PngFilter flt = this.createDecoder(filter, bpp);
		byte[] line = new byte[rawline.length];
		flt.unfilter(rawline, line, prevline);
		return line;
	}

	/**
	 * Packs four 8-bit components representing a, r, g, b values
	 * to a 32-bit integer that are used in {@link BufferedImage}
	 * @param a alpha value
	 * @param r red value
	 * @param g green value
	 * @param b blue value
	 * @return 32-bit integer encoding for a-r-g-b format
	 */
	public final int packArgb(int a, int r, int g, int b) {
		return ((a & 255) << 24) | ((r & 255) << 16) | ((g & 255) << 8) | (b & 255);
	}

	/**
	 * Reads the filter type byte and one line of bytes from the input, then unfilters the line before returning it.
	 * 
	 * @param input InputStream queried for data
	 * @param scanlineBytes number of bytes to read for a scanline
	 * @param prevline previous scanline data
	 * @param bpp bytes per pixel
	 * @return a line of unfiltered bytes from a PNG image
	 * @throws ConfigException thrown if the input ends before the filter type byte
	 * @throws IOException thrown if there is a problem reading the image data
	 */
	public byte[] readScanline(InputStream input, int scanlineBytes, byte[] prevline, int bpp) throws ConfigException,  IOException {
		int filterNibble = input.read();
		if (filterNibble < 0) {
			throw new ConfigException(Options2.unscramble(""));
		}
		byte[] raw = readBytes(Shape2.unscramble(""), scanlineBytes, input, Options2.unscramble(""));

		return this.decompressBytes(filterNibble, raw, prevline, bpp);
	}

	/**
	 * Calculates number of bytes required to store <code>size</code> number of bits.
	 * @param size number of bits
	 * @return aligned size to bytes (byte = 8-bits)
	 */
	public int bytesForBits(int size) {
		int bytes = size / 8;
		if (size % 8 > 0)
			bytes++;
		return bytes;
	}

	/**
	 * Reads a single pixel at the given offset and returns it in a-r-g-b format.
	 * <p>
	 * How the pixel is read depends on the colour type of the image:
	 * 0 grey, 2 RGB, 3 palette, 4 grey with alpha, 6 RGBA.
	 * </p>
	 * 
	 * @param data the unfiltered scanline
	 * @param offset the pixel's offset in the scanline
	 * @return the pixel as a 32-bit a-r-g-b value
	 * @throws ConfigException thrown for an unknown colour type
	 * @throws IOException when the data cannot be read for some reason
	 */
	public int readPixel(ScanlineBuffer data, int offset) throws ConfigException,  IOException
	{
		int pixel = 0;
		int a = 0;
		int r, g, b = 0;

		switch (colorType)
		{
		case 0: // Grey
		{
			r = data.sample(offset, 0);
			if(gammaTable!=null)
				r = gammaTable.lookup(r);
			pixel = packRgb(r, r, r);
			if (byteSource != null) pixel = byteSource.readRange(pixel, r);
			break;
		}
		case 2: // RGB
		{
			r = data.sample(offset, 0);
			g = data.sample(offset, 1);
			b = data.sample(offset, 2);
			pixel = packRgb(r, g, b);
			if (byteSource != null) pixel = byteSource.readRange(pixel, -1);
			if(gammaTable!=null) {
				a = (pixel & 0xFF000000) >> (3 << 3);
				r = gammaTable.lookup(r);
				g = gammaTable.lookup(g);
				b = gammaTable.lookup(b);
				pixel = packArgb(a, r, g, b);
			}
			break;
		}
		case 3: // Palette
		{
			int idx = data.paletteIndex(offset, 0);

			pixel = palette.colorAt(idx);
			if (byteSource != null) pixel = byteSource.readRange(pixel, idx);
			break;
		}
		case 4: // Grey-Alpha
		{
			r = data.sample(offset, 0);
			a = data.sample(offset, 1);
			if(gammaTable!=null)
				r = gammaTable.lookup(r);
			pixel = packArgb(a, r, r, r);
			break;
		}
		case 6: // RGBA
		{
			r = data.sample(offset, 0);
			g = data.sample(offset, 1);
			b = data.sample(offset, 2);
			a = data.sample(offset, 3);
			if(gammaTable!=null) {
				r = gammaTable.lookup(r);
				g = gammaTable.lookup(g);
				b = gammaTable.lookup(b);
			}
			pixel = packArgb(a, r, g, b);
			break;
		}
		default:
			throw new ConfigException(Options2.unscramble("") + colorType); 
		}
		return pixel;
	}
	public final int packRgb(int red, int green, int blue) {
		return packArgb(0xff, red, green, blue);
	}
	public PngFilter createDecoder(int filter, int bpp) throws ConfigException, IOException {
		switch (filter) {
			case 0:
				return new NoFilter();
			case 1:
				return new DelayedSumPredictor(bpp);
			case 2:
				return new UpFilter(bpp);
			case 3:
				return new AveragePngFilter(bpp);
			case 4:
				return new PaethFilter(bpp);
			default:
				throw new ConfigException(Shape2.unscramble("") + filter);
		}
	}
	public PngImageDecoder(int width, int height, InputStream input, BufferedImage image, int colorType, int bitDepth,
			int bitsPerPixel, ImageMetadata2 pal, GammaTable gt, ByteDataSource byteSource) {
		this.width = width;
		this.height = height;
		this.input = input;
		this.image = image;
		this.colorType = colorType;
		this.bitDepth = bitDepth;
		bytesPerPixel = bytesForBits(bitsPerPixel);
		this.bitsPerPixel = bitsPerPixel;
		palette = pal;
		gammaTable = gt;
		this.byteSource = byteSource;	
	}
}
