/*
 * Decodes image samples from a bit-level ImageInput into a three-band interleaved unsigned-short
 * raster. Callers set width, height, bit depth, tile index and the other fields through the
 * setters before calling readRaster, which builds the raster and then picks a row reader from
 * bitDepth and whether offsets were set. The row readers share one pattern: configureBits prepares
 * the input, each row is placed through mapInterlacedRow, and progress is reported per row.
 * isInterleaved, mapInterlacedRow, getRowOffset and getPixelOffset are overridable hooks that
 * return neutral defaults here, so the base class reads rows in order with no skipped bits.
 */
package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class RasterDecoder {

	private static final Logger2 LOG;
	private final static String CLASS_NAME;
	
	public final static int PRIMARY = 0;
	public final static int INTERLACE_PASSES = 2;
	public final static int FORMAT_UNSIGNED = 1;
	
	
	/**
	 * Only checked by readRaster's assertion.
	 */
	public int[] channelOrder;
	/**
	 * Four band indices set by setOffsets; when non-null, each pixel writes one band chosen by its
	 * position in a 2x2 pattern.
	 */
	public int[] offsets;
	/**
	 * When non-null it always has 65536 entries (see setLookupTable), so any sample of up to 16
	 * bits can index it.
	 */
	public int[] lookupTable;
	public int rowsPerStrip;
	public int rowStep = -1;
	public int scanlineStride;
	public int samplesPerPixel;
	public int bitDepth = -1;
	public ByteOrder byteOrder;
	public int tileIndex = -1;
	
	private int width;
	private int height;

	public long streamStart;
	public int pass;

	public RasterDecoder() {
	}


	public final WritableRaster readRaster(@Nonnull final ImageInput input, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		assert width > 0 : RasterStrings.decode("");
		assert height > 0 : com.drew.metadata.gif.nuL.l("");
		assert bitDepth > 0 : RasterStrings.decode("");
		// The assertions only run with assertions enabled; otherwise unset fields reach the
		// readers unchecked.
		assert rowStep > 0 || channelOrder.length > 0 : com.drew.metadata.gif.nuL.l("");
		assert tileIndex != -1 : RasterStrings.decode("");
		final WritableRaster ret = createRasterBuffer();
		// isInterleaved is false here, so the base class always takes the readRows branch.
		if (isInterleaved()) {
			skipImage(input, ret, aImageReader);
		} else {
			readRows(input, ret, aImageReader);
		}
		return ret;
	}
	

	public void skipImage(@Nonnull final ImageInput input, @Nonnull final WritableRaster ret, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		// Do nothing
	}


	@Nonnull
	public int[] getBandOffsets() {
		return new int[] { 0, 1, 2 };
	}

	
	/**
	 * Configures the number of bits per value to read.
	 * 
	 * @param anImageInputStream
	 *            the image input stream
	 * @param aRaster
	 *            the raster
	 * @param aBitdepth
	 *            the bits per sample
	 */
	public void configureBits(@Nonnull final ImageInput anImageInputStream, @Nonnull final WritableRaster aRaster, @Nonnegative final int aBitdepth) {
		// Fails with ClassCastException unless the raster holds unsigned shorts, which
		// createRasterBuffer guarantees.
		final DataBufferUShort db = (DataBufferUShort) aRaster.getDataBuffer();
		final int bitsPerElement = DataBuffer.getDataTypeSize(db.getDataType());
		if (isInterleaved()) {
			anImageInputStream.setBitRange(-1, 0);
		} else {
			// For 12-bit data the second argument is rowStep per row, for example rowStep 3000 and
			// height 1000 give setBitRange(12, 3); any rowStep not divisible by height falls to
			// the last branch.
			if (aBitdepth == 12 && rowStep % height == 0) {
				anImageInputStream.setBitRange(12, rowStep / height);
			} else if (aBitdepth == 16) {
				// For a ushort buffer bitsPerElement is 16, so this passes the width itself, for
				// example 640 for a 640-pixel-wide image.
				anImageInputStream.setBitRange(16, width * bitsPerElement / 16);
			} else {
				anImageInputStream.setBitRange(-1, 0);
			}
		}
	}

	
	// Bits to skip at the end of row y; none by default.
	@Nonnegative
	public int getPixelOffset(@Nonnegative final int y, @Nonnegative final int aHeight) {
		return 0;
	}

	
	// Bits to skip before pixel x; none by default.
	@Nonnegative
	public int getRowOffset(@Nonnegative final int x) {
		return 0;
	}


	public boolean isInterleaved() {
		return false;
	}

	
	public void readRows(@Nonnull final ImageInput input, @Nonnull final WritableRaster aRaster, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		// bitDepth 16 with offsets uses readRows16, 16 without offsets uses readRows8, any other
		// depth with offsets uses readPlanarRows, and the rest use readRows8.
		if (bitDepth == 16) {
			if (offsets != null) {
				readRows16(input, aRaster, aImageReader);
			} else {
				readRows8(input, aRaster, aImageReader);
			}
		} else if (offsets != null) {
			readPlanarRows(input, aRaster, aImageReader);
		} else {
			readRows8(input, aRaster, aImageReader);
		}
	}
	

	public void readRows8(@Nonnull final ImageInput input, @Nonnull final WritableRaster aRaster, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		LOG.debug(com.drew.metadata.gif.nuL.l(""), input, aRaster, aImageReader);

		final DataBufferUShort db = (DataBufferUShort) aRaster.getDataBuffer();
		final short[] buffer = db.getData();
		final int w = aRaster.getWidth();
		final int h = aRaster.getHeight();
		final int sw = w * 3;
		
		configureBits(input, aRaster, bitDepth);

		for (int y = 0; y < h; y++) {
			final int yy = mapInterlacedRow(y, h);
			// Rows are three shorts wide, one per band, so row yy starts at yy * w * 3.
			int offset = yy * sw;
			for (int x = 0; x < w; x++) {
				input.skipBits(getRowOffset(x));
				// Reads three samples in a row, filling all three bands of each pixel.
				for (int chan = 0; chan < 3; chan++) {
					int i = (int) input.readBits(bitDepth);
					if (lookupTable != null)
						i = lookupTable[i];
					buffer[offset++] = (short) i;
				}
			}
			input.skipBits(getPixelOffset(y, h));
			// y runs from 0 to h - 1, so the last report is below 100, for example 0, 25, 50 and
			// 75 for h = 4.
			aImageReader.processImageProgress(100.0f * y / h);
		}
	}


	public void readRows16(@Nonnull final ImageInput input, @Nonnull final WritableRaster aRaster, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		long start = input.getStreamPosition();
		LOG.debug(RasterStrings.decode(""), start, start, width, height, bitDepth);
		LOG.trace(com.drew.metadata.gif.nuL.l(""), offsets[PRIMARY], offsets[PRIMARY + 1], offsets[PRIMARY + 2], offsets[PRIMARY + 3]);

		DataBufferUShort db = (DataBufferUShort)aRaster.getDataBuffer();
		short[] buffer = db.getData();
		int w = aRaster.getWidth();
		int h = aRaster.getHeight();
		int sw = w * 3;
	
		configureBits(input, aRaster, 16);
		// A byte order set earlier through setByteOrder takes precedence; the input's order is
		// used only when none was set.
		if (byteOrder == null) {
			byteOrder = input.getByteOrder();
		}
		LOG.trace(RasterStrings.decode(""), byteOrder);
		// the bits are read big-endian: little-endian samples get their two bytes swapped
		boolean sameByteOrder = byteOrder == ByteOrder.BIG_ENDIAN;
		for (int y = 0; y < h; y++) {				
				final int yy = mapInterlacedRow(y, h); 
				int offset = yy * sw; 
				// off is 0 on even rows and 2 on odd rows; adding x % 2 gives off2 in 0..3, for
				// example row 1, column 0 uses offsets[2].
				int off = 2 * (yy % 2); 
				for (int x = 0; x < w; x++, offset += 3) {
					int off2 = (x % 2) + off; 
					int i = (int) input.readBits(16);
					i &= 0xFFFF;
					if (!sameByteOrder) {
						// Swaps the two bytes of the sample, for example 0x1234 becomes 0x3412
						// once masked to 16 bits.
						i = (i << 8 | i >>> 8); 
						i &= 0xFFFF; 
					}
					// Only one band per pixel is written; the other two keep the zero the new
					// raster starts with.
					buffer[offset + offsets[PRIMARY + off2]] = (short)i; 
				}
			aImageReader.processImageProgress(100.0f * y / h);
		}
		start = input.getStreamPosition();
		LOG.debug(com.drew.metadata.gif.nuL.l(""), start, start);
	}
	

	public void readPlanarRows(@Nonnull final ImageInput input, @Nonnull final WritableRaster aRaster, @Nonnull final AbstractImageReader aImageReader) throws IOException {
		LOG.debug(com.drew.metadata.gif.nuL.l(""), input, aRaster, aImageReader);
		LOG.trace(RasterStrings.decode(""), offsets[PRIMARY], offsets[PRIMARY + 1], offsets[PRIMARY + 2], offsets[PRIMARY + 3]);


		DataBufferUShort db = (DataBufferUShort)aRaster.getDataBuffer();
		short[] buffer = db.getData();
		int w = aRaster.getWidth();
		int h = aRaster.getHeight();
		int sw = w * 3;
		configureBits(input, aRaster, bitDepth);
		for (int y = 0; y < h; y++) { 				
				final int yy = mapInterlacedRow(y, h); 
				int offset = yy * sw; 
				int off = 2 * (yy % 2); 
				for (int x = 0; x < w; x++) { 
					input.skipBits(getRowOffset(x));
					
					int off2 = (x % 2) + off; 
					// Unlike readRows16, this path applies the lookup table and the row and pixel
					// skip hooks, and reads bitDepth bits per sample.
					int i = (int) input.readBits(bitDepth);
					if (lookupTable != null) {
						i = (int)lookupTable[i]; 
					}
					buffer[offset + offsets[PRIMARY + off2]] = (short)i;
					offset += 3; 
				}
				input.skipBits(getPixelOffset(y, h));
			aImageReader.processImageProgress(100.0f * y / h);
		}
	}
	
	
	@Nonnull
	public final WritableRaster createRasterBuffer() {
		// With the default offsets {0, 1, 2} there are three bands, a pixel stride of 3 and a
		// scanline stride of 3 * width.
		final int[] bandOffsets = getBandOffsets();
		final int bandCount = bandOffsets.length;
		final int bandOffset = bandCount;
		final int scanlineSize = bandCount * width;
		// A null location places the raster's origin at (0, 0).
		return Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, width, height, scanlineSize, bandCount, bandOffsets, null);
	}
	
	
	@Nonnegative
	public int mapInterlacedRow(@Nonnegative final int row, @Nonnegative final int aHeight) {
		return row;
	}

	
	public void setWidth(@Nonnegative final int width) {
		this.width = width;
	}

	
	public void setHeight(@Nonnegative final int aHeight) {
		height = aHeight;
	}

	
	public void setRowStep(@Nonnegative final int rowStep) {
		this.rowStep = rowStep;
	}

	
	public void setBitDepth(@Nonnegative final int bitsPerSample) {
		this.bitDepth = bitsPerSample;
	}

	public void setChannelOrder(@Nonnull int[] aChannelOrder) {
		this.channelOrder = aChannelOrder;
	}
	
	public void setStreamStart(@Nonnegative long start) {
		streamStart = start;
	}
	
	public void setSamplesPerPixel(@Nonnegative int aSamplesPerPixel) {
		samplesPerPixel = aSamplesPerPixel;
	}
	
	public void setLookupTable(@CheckForNull int[] aLookupTable) {
		LOG.debug(com.drew.metadata.gif.nuL.l(""), aLookupTable != null ? aLookupTable.length : 0);
		if (aLookupTable == null) {
			lookupTable = null;
		} else {
			// Values past the end of the given table map to its last entry, for example a
			// 4096-entry table fills indices 4096 to 65535 with entry 4095; an empty array throws
			// ArrayIndexOutOfBoundsException when its entry -1 is read.
			lookupTable = new int[65536];
			int len = aLookupTable.length;
			System.arraycopy(aLookupTable, 0, lookupTable, 0, len);
			for (int i = len; i < lookupTable.length; i++) {
				lookupTable[i] = aLookupTable[len - 1];
			}
		}
	}
	
	public void setRowsPerStrip(@Nonnegative int aRowsPerStrip) {
		rowsPerStrip = aRowsPerStrip;
	}
	

	public void setTileIndex(int anIndex) {
		tileIndex = anIndex;
	}

	public void setScanlineStride(@Nonnegative int aScanLineStride) {
		scanlineStride = aScanLineStride;
	}

	public void setPass(@Nonnegative int aPass) {
		pass = aPass;
	}
	
	public void setByteOrder(@Nonnull ByteOrder aByteOrder) {
		byteOrder = aByteOrder;
	}


	/**
	 * Sets the channel offsets; values above 3 are reduced by 3.
	 * 
	 * @param indices
	 *            4 or 8 indices, of which the last 4 are used
	 */
	public void setOffsets(@Nonnull byte[] indices) {
		int len = indices.length;
		// Only 4 or 8 indices are accepted; any other length throws.
		if (len != 4 && len != 8) {
			throw new IllegalArgumentException(RasterStrings.decode(""));
		}
		offsets = new int[4];
		int start = len == 4 ? 0 : 4;
		for (int i = 0; i < offsets.length; i++) {
			int index = indices[start + i];
			// For example 5 becomes 2 and 7 becomes 1; negative bytes are kept as they are.
			while (index > 3) {
				index -= 3;
			}
			offsets[i] = index;
		}
	}

	
	static {
		CLASS_NAME = RasterDecoder.class.getName();
		LOG = Logger2.getLogger(CLASS_NAME);
	}
}
