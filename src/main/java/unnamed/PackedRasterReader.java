package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Decodes rows of packed raw samples into a 16-bit RGB raster.
 */
public class PackedRasterReader extends RasterDecoder {
	/**
	 * Reads the image.
	 */
	@Override
	public void skipImage(ImageInput contents, WritableRaster raster,
			AbstractImageReader reader) throws IOException {
		DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
		short[] dst = buffer.getData();

		short[] huffTable = new short[256];
		int[] sum2 = new int[2];

		int w = raster.getWidth();
		int h = raster.getHeight();

		// skip to the actual data
		contents.seek(561664);

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x += 256) {
				int off = (y & 1) * 2 + (x & 1);
				sum2[1] = sum2[0] = 0;
				int tileWidth = Math.min(256, w - x);

				boolean compressed = readSamples(contents, huffTable, tileWidth);
				for (int i = 0; i < tileWidth; i++) {
					System.err.print(Integer.toHexString(huffTable[i] & 0xffff)
							+ ToneCurve.unscramble(""));
				}
				System.err.println();
				for (int i = 0; i < tileWidth; i++) {
					int sample;
					if (compressed) {
						sample = huffTable[i];
					} else {
						sample = (sum2[i & 1] += huffTable[i]);
					}

					dst[(y * w + x + i) * 3 + offsets[off]] = (short) (sample * 16);
				}
			}
		}
	}

	@Override
	public boolean isInterleaved() {
		return true;
	}

	/**
	 * Reads one row of samples from the file into the array provided. The
	 * count is rounded up to a multiple of 4. If any bit width in the row
	 * header exceeds 12, the row is read again as plain 12-bit values.
	 * 
	 * @param contents
	 *            The input.
	 * @param rgb
	 *            Where to store the sample values.
	 * @param count
	 *            The number of samples to read.
	 * @return {@code true} if the row was read as plain 12-bit values.
	 */
	private boolean readSamples(ImageInputStream contents, short[] rgb, int count)
			throws IOException {
		int bpl = 768;
		int[] bits = new int[bpl];
		short[] word = new short[6];
		long pos = contents.getStreamPosition();
		count = (count + 3) & ~3;

		int n, i, c;
		long buf = 0;
		int bufBits = 0;

		for (n = 0; n < count; n += 2) {
			int b = contents.readByte() & 0xff;
			int c1 = bits[0 ^ n] = b & 15;
			int c2 = bits[1 ^ n] = b >>> 4;
			if (c1 > 12 || c2 > 12) {
				contents.seek(pos);
				for (n = 0; n < count; n += 8) {
					word[0] = contents.readShort();
					word[1] = contents.readShort();
					word[2] = contents.readShort();
					word[3] = contents.readShort();
					word[4] = contents.readShort();
					word[5] = contents.readShort();
					rgb[n] = (short) ((word[0] >>> 12 << 8) | (word[2] >>> 12 << 4) | (word[4] >>> 12));
					rgb[n + 1] = (short) ((word[1] >>> 12 << 8)
							| (word[3] >>> 12 << 4) | (word[5] >>> 12));
					for (i = 0; i < 6; i++)
						rgb[n + 2 + i] = (short) (word[i] & 0xFFF);
				}
				return true;
			}
		}

		if ((count & 7) == 4) {
			buf = ((contents.readByte() & 0xff) << 8) + (contents.readByte() & 0xff);
			bufBits = 16;
		}

		for (n = 0; n < count; n++) {
			if (bufBits < (c = bits[n])) {
				for (i = 0; i < 32; i += 8) {
					int b = contents.readByte() & 0xff;
					buf += b << (bufBits + (i ^ 8));
				}
				bufBits += 32;
			}
			int sign = (int) (buf & (0xffff >>> (16 - c)));
			buf >>>= c;
			bufBits -= c;
			if ((sign & (1 << (c - 1))) == 0) {
				sign -= (1 << c) - 1;
			}
			rgb[n] = (short) sign;
		}
		return false;
	}
}
