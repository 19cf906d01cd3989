package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the samples of TIFF image data: unpacks the compressed blocks, reads
 * each pixel's samples scaled to 8 bits, and undoes the horizontal predictor.
 */
public abstract class ImageLayer {

	protected final ImageDecoder decoder;
	protected final int[] bitsPerSample;
	protected final int predictor;
	protected final int samplesPerPixel;
	private int[] last;

	public ImageLayer(ImageDecoder decoder, int[] bitsPerSample, int predictor, int samplesPerPixel) {
		this.decoder = decoder;
		this.bitsPerSample = bitsPerSample;
		this.predictor = predictor;
		this.samplesPerPixel = samplesPerPixel;
		this.last = new int[samplesPerPixel];
	}

	public abstract void drawImage(java.awt.image.BufferedImage image) throws ConfigException, IOException;

	/** Reads one pixel's samples, each scaled to 8 bits. */
	protected int[] readPixel(BitInputStream2 bis) throws IOException {
		// One value per entry of bitsPerSample, read in that order.
		int[] result = new int[bitsPerSample.length];
		for (int i = 0; i < bitsPerSample.length; i++) {
			int bits = bitsPerSample[i];
			int sample = bis.readBits(bits);
			if (bits < 8) {
				int sign = sample & 1;
				// Shifted up to fill 8 bits: 4-bit 0xA gives 0xA0. When the lowest bit is set, the
				// freed bits become ones, so 0xB gives 0xBF.
				sample = sample << (8 - bits);
				if (sign > 0) {
					sample = sample | ((1 << (8 - bits)) - 1);
				}
			} else if (bits > 8) {
				// Keeps the top 8 bits: 16-bit 0xABCD gives 0xAB.
				sample = sample >> (bits - 8);
			}
			result[i] = sample;
		}
		return result;
	}

	/** Undoes horizontal differencing (predictor 2); a row starts at x 0. */
	protected int[] convertPixel(int[] samples, int x) {
		if (predictor == 2) {
			if (x == 0) {
				// Each row restarts the prediction, so x must be 0 at every row start or the
				// previous row's values carry over.
				last = new int[samplesPerPixel];
			}
			for (int i = 0; i < samples.length; i++) {
				if (x > 0) {
					// Adds the left neighbour modulo 256: 250 plus 10 gives 4. Samples change in
					// place, and samples.length must not exceed samplesPerPixel.
					samples[i] = 0xff & (samples[i] + last[i]);
				}
				last[i] = samples[i];
			}
		}
		return samples;
	}

	/** Unpacks a block stored with the given TIFF compression (1 none, 5 LZW, 32773 PackBits). */
	protected byte[] unpackBundle(byte[] compressed, int compression, int expectedSize) throws ConfigException, IOException {
		switch (compression) {
			case 1:
				// The same array comes back, not a copy.
				return compressed;
			case 5: {
				LzwDecoder lzw = new LzwDecoder(8, 77);
				// TIFF's LZW widens its codes one code early.
				lzw.setEarlyChange();
				return lzw.decode(new ByteArrayInputStream(compressed), expectedSize);
			}
			case 32773:
				return new PackBitsCodec().unpack(compressed, expectedSize);
			default:
				// Any other scheme fails with its number as the message.
				throw new ConfigException("" + compression);
		}
	}
}
