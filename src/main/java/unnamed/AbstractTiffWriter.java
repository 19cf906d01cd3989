/*
 * Builds RGB TIFF output from an in-memory image and checks multi-directory TIFF structures before
 * they are written. writeEncoded packs the image into strips through packStripRows and can
 * compress each strip. It then describes the image with directory fields in a new Table, attaches
 * the strips and hands the table to the subclass's writeImage. buildDirectory checks a Table's
 * directories and tags, chains the numbered directories in index order, and pairs the special
 * directories with their fields in a FunctionBatch. The byteOrder value fixed at construction is
 * used for the header and for every encoded value.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply writeImage, which receives the finished Table from writeEncoded; the rest of
 * this class depends only on byteOrder.
 */
public abstract class AbstractTiffWriter implements Renderable2,
		ByteDecoder {
	/** Byte order marker, written twice at the start of the header. */
	public final int byteOrder;

	/**
	 * Splits the image into horizontal strips of rowsPerStrip rows and writes each pixel as three
	 * bytes: red, then green, then blue. A strip's buffer size comes from bitDepth, channels,
	 * width and that strip's own row count, so the last strip can be smaller.
	 */
	private byte[][] packStripRows(BufferedImage image, int channels,
			int bitDepth, int rowsPerStrip) {
		int height = image.getHeight();
		int width = image.getWidth();

		// Ceiling division: a height of 100 with 30 rows per strip gives (100 + 29) / 30 = 4
		// strips.
		int stripCount = ((height + rowsPerStrip - 1) / rowsPerStrip);

		byte[][] strips = null;
		strips = new byte[stripCount][];

		int yRemaing = height;
		for (int s = 0; s < stripCount; s++) {
			// Rows in this strip; in the example above the strips get 30, 30, 30 and 10 rows.
			int rows = Math.min(rowsPerStrip, yRemaing);
			yRemaing -= rows;

			int bitCount = bitDepth * rows * width * channels;
			// Rounds bits up to whole bytes: 8 bits, 30 rows, width 10 and 3 channels give 7200
			// bits, which is 900 bytes.
			int bytesNeeded = (bitCount + 7) / 8;

			byte[] data = new byte[bytesNeeded];

			int index = 0;
			// Starts at the strip's first row and stops at the strip's end or the image's bottom,
			// whichever comes first.
			for (int y = s * rowsPerStrip, yMax = y + rowsPerStrip; (y < height)
					&& (y < yMax); y++) {
				for (int x = 0; x < width; x++) {
					int pixel = image.getRGB(x, y);

					// The shifts take the three 8-bit color fields out of the packed ARGB int; the
					// top byte (alpha) is never read.
					int r = (pixel >> 16) & 0xff;
					int g = (pixel >> 8) & 0xff;
					int b = (pixel >> 0) & 0xff;

					data[index++] = (byte) r;
					data[index++] = (byte) g;
					data[index++] = (byte) b;
				}
			}

			strips[s] = data;
		}

		return strips;
	}

	/**
	 * Checks the table's directories and returns a FunctionBatch holding byteOrder, the directory
	 * with index 0, a map of every directory by index, and pairs that link special directories to
	 * their fields. It throws ByteConversionException for any of these: an empty list, a repeated
	 * special directory, an unknown negative index, a repeated or missing non-negative index, a
	 * tag repeated within one directory, or a special field that appears twice anywhere in the
	 * table.
	 */
	public FunctionBatch buildDirectory(Table tiff)
			throws ByteConversionException {
		List<EntryDirectory> ifdList = tiff.getDirectories();

		// The table must contain at least one directory.
		if (1 > ifdList.size()) {
			throw new ByteConversionException(
					StringResolver
							.resolve(""));
		}

		EntryDirectory headerIfd = null;
		EntryDirectory specialGeotiffInterpretationIfd = null;
		EntryDirectory specialRasterPixelScaleIfd = null;
		DirectoryField geotiffInterpretationEntry = null;
		DirectoryField rasterPixelScaleEntry = null;
		DirectoryField dataSetMetaDataEntry = null;

		List<Integer> imageFileDirectoryIndexes = new ArrayList<Integer>();
		// Every directory, special or numbered, is stored by its index so it can be looked up when
		// chaining and when building the result.
		Map<Integer, EntryDirectory> ifdByIndexIdMap = new HashMap<Integer, EntryDirectory>();

		for (int p = 0; p < ifdList.size(); p++) {
			EntryDirectory ifd = ifdList.get(p);

			// enumerate attributes of each IFD record:
			// 1. record indexes (verify is unique)
			// 2. record special IFDs (headerIfd)
			int indexId = ifd.index;
			Integer indexIdInt = new Integer(indexId);
			ifdByIndexIdMap.put(indexIdInt, ifd);

			// negative indexes mark the special IFDs
			if (indexId < 0) {
				// The indexes -4, -3 and -2 may each appear once and each fills its own slot; any
				// other negative index is rejected.
				switch (indexId) {
				case -3: {
					if (null != specialRasterPixelScaleIfd) {
						throw new ByteConversionException(
								StringResolver
										.resolve(""));
					}
					specialRasterPixelScaleIfd = ifd;
				}
					break;
				case -2: {
					if (null != specialGeotiffInterpretationIfd) {
						throw new ByteConversionException(
								MathUtils
										.decodeString(""));
					}
					specialGeotiffInterpretationIfd = ifd;
				}
					break;
				case -4: {
					if (null != headerIfd) {
						throw new ByteConversionException(
								MathUtils
										.decodeString(""));
					}
					headerIfd = ifd;
				}
					break;
				default: {
					throw new ByteConversionException(
							StringResolver
									.resolve("")
									+ indexId);
				}
				}
			} else {
				// check unique index id
				if (imageFileDirectoryIndexes.contains(indexIdInt)) {
					throw new ByteConversionException(
							MathUtils
									.decodeString("")
									+ indexId + "");
				}
				imageFileDirectoryIndexes.add(new Integer(indexId));
			}

			// check uniqueness of tags
			HashSet<Integer> tagSet = new HashSet<Integer>();
			List<DirectoryField> tagList = ifd.getEntries();
			for (int q = 0; q < tagList.size(); q++) {
				DirectoryField tag = tagList.get(q);

				Integer tagIdInt = new Integer(tag.tagNumber);
				if (tagSet.contains(tagIdInt)) {
					throw new ByteConversionException(
							StringResolver
									.resolve("")
									+ tag.tagInfo.name
									+ MathUtils
											.decodeString(""));
				}
				tagSet.add(tagIdInt);

				// check for special fields
				if (tag.tagNumber == QualifiedName2.code) {
					if (null != geotiffInterpretationEntry) {
						throw new ByteConversionException(
								StringResolver
										.resolve(""));
					}
					geotiffInterpretationEntry = tag;
				} else if (tag.tagNumber == ServiceRegistry2.code) {
					if (null != dataSetMetaDataEntry) {
						throw new ByteConversionException(
								MathUtils
										.decodeString(""));
					}
					dataSetMetaDataEntry = tag;
				} else if (tag.tagNumber == RasterGeometry.code) {
					if (null != rasterPixelScaleEntry) {
						throw new ByteConversionException(
								StringResolver
										.resolve(""));
					}
					rasterPixelScaleEntry = tag;
				}
			} // foreach entry
		} // foreach ifd record

		// rebuild the next section pointers
		{
			// At least one non-negative index is required, so a table made only of special
			// directories fails here.
			if (1 > imageFileDirectoryIndexes.size()) {
				throw new ByteConversionException(
						MathUtils
								.decodeString(""));
			}

			// this is to ensure that the next section pointers are set
			// correctly
			Collections.sort(imageFileDirectoryIndexes);

			EntryDirectory prevSection = null;
			for (int q = 0; q < imageFileDirectoryIndexes.size(); q++) {
				Integer indexInt = imageFileDirectoryIndexes.get(q);
				// After sorting, position q must hold index q, so the indexes must run 0, 1, 2,
				// ... with no gaps. For example, {2, 0, 1} sorts to {0, 1, 2} and chains 0 to 1 to
				// 2, while {0, 2} fails at q = 1.
				if (indexInt.intValue() != q) {
					throw new ByteConversionException(
							StringResolver
									.resolve("")
									+ q + "");
				}

				EntryDirectory ifd = ifdByIndexIdMap.get(indexInt);
				if (null != prevSection) {
					// Each directory's next section is set to the directory with the next index;
					// the last one is not given a next section here.
					prevSection.setNextSection(ifd);
				}
				prevSection = ifd;
			}
		}

		// The contiguity check above guarantees that index 0 exists, so this lookup is never null.
		EntryDirectory firstRealIfd = ifdByIndexIdMap.get(new Integer(0));
		FunctionBatch metaData = new FunctionBatch(byteOrder,
				firstRealIfd, ifdByIndexIdMap);

		// verify and assign geotags
		// if there are any geotags the header is needed
		if ((null == headerIfd) && (null != dataSetMetaDataEntry)) {
			throw new ByteConversionException(
					MathUtils
							.decodeString(""));
		}

		// When a header directory exists, the geotiff interpretation directory and the data set
		// field are created if missing, and a created field is added to that directory. The header
		// is then paired with the field.
		if (null != headerIfd) {
			if (null == specialGeotiffInterpretationIfd) {
				// Creating this directory also makes the geotiff block below run, so a header
				// always brings a geotiff interpretation pairing as well.
				specialGeotiffInterpretationIfd = tiff.createAuxiliaryDirectory();
			}

			if (null == dataSetMetaDataEntry) {
				dataSetMetaDataEntry = DirectoryField
						.create(ServiceRegistry2, this.byteOrder);

				specialGeotiffInterpretationIfd.addEntry(dataSetMetaDataEntry);
			}

			metaData.addPair(headerIfd, dataSetMetaDataEntry);
		}

		if ((null == specialGeotiffInterpretationIfd)
				&& (null != geotiffInterpretationEntry)) {
			// A geotiff interpretation field with no special directory to pair with is an error.
			throw new ByteConversionException(
					StringResolver
							.resolve(""));
		}

		if (null != specialGeotiffInterpretationIfd) {
			if (null == geotiffInterpretationEntry) {
				geotiffInterpretationEntry = DirectoryField
						.create(QualifiedName2, this.byteOrder);

				// A created interpretation field is added to the first numbered directory, not to
				// the special one.
				firstRealIfd.addEntry(geotiffInterpretationEntry);
			}

			metaData.addPair(specialGeotiffInterpretationIfd,
					geotiffInterpretationEntry);
		}

		// verify if there's scaling information
		if ((null == specialRasterPixelScaleIfd)
				&& (null != rasterPixelScaleEntry)) {
			// The scale field follows the same rule: it needs its special directory.
			throw new ByteConversionException(
					MathUtils
							.decodeString(""));
		}

		if (null != specialRasterPixelScaleIfd) {

			if (null == rasterPixelScaleEntry) {
				rasterPixelScaleEntry = DirectoryField.create(RasterGeometry,
						this.byteOrder);

				// Like the interpretation field, a created scale field is added to directory 0.
				firstRealIfd.addEntry(rasterPixelScaleEntry);
			}

			metaData.addPair(specialRasterPixelScaleIfd,
					rasterPixelScaleEntry);
		}

		return metaData;
	}

	/**
	 * The default byte order is 73; it is used for the header bytes and for every value encoded
	 * later.
	 */
	public AbstractTiffWriter() {
		byteOrder = 73;
	}

	/**
	 * Writes the TIFF header, with an IFD offset of "8".
	 * 
	 * @param out
	 * @throws IOException
	 * @throws ByteConversionException
	 */
	public void writeHeader(TokenInput out) throws IOException,
			ByteConversionException {
		// ifd offset is the beginning of the first IFD data
		int ifdOffset = 8;

		writeHeaderWithOffset(out, ifdOffset);
	}

	/**
	 * Receives the Table built by writeEncoded, whose single directory holds the image tags and
	 * the StripData, and writes it to out.
	 */
	public abstract void writeImage(OutputStream out, Table tiff)
			throws IOException, ByteConversionException;

	/**
	 * Returns the padding required (num of bytes) for data of the specified
	 * byte size.
	 * 
	 * @param byteSize
	 * @return 0, 1, 2, 3, etc.
	 */
	public static final int paddingFor(int byteSize) {
		// For example, byteSize 5 gives mod 1 and padding 3. byteSize 8 gives mod 0, and the outer
		// % 4 turns 4 - 0 into 0 rather than 4.
		int mod = byteSize % 4;
		int byteExtraMissing = (4 - mod) % 4;
		return byteExtraMissing;
	}

	/**
	 * Encodes the image as a single-directory RGB TIFF with 8 bits per channel and passes it to
	 * writeImage. extras may give a description and a compression code. It throws
	 * ByteConversionException for any option left unused, for a non-numeric compression value, or
	 * for any code other than 1, 5 or 32773.
	 */
	public void writeEncoded(BufferedImage image, OutputStream out,
			Map extras) throws ByteConversionException, IOException {
		// Works on a copy, so removing the options it uses never changes the caller's map.
		extras = new HashMap(extras);
		{
			if (extras.containsKey("")) {
				extras.remove("");
			}
		}

		String description = null;
		if (extras.containsKey("")) {
			description = (String) extras.get("");
			extras.remove("");
		}

		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		int photometric = 2;
		// Compression stays 5 unless extras gives a number; a null value also keeps this default.
		int compression = 5;
		if (extras.containsKey("")) {
			Object valueObj = extras
					.get("");

			if (null != valueObj) {
				// A value that is not a Number is rejected instead of being parsed.
				if (!(valueObj instanceof Number)) {
					throw new ByteConversionException(
							StringResolver
									.resolve("")
									+ valueObj);
				}

				compression = ((Number) valueObj).intValue();
			}
			extras
					.remove("");
		}

		int channels = 3;
		int bitDepth = 8;
		int maxBytesPerStrip = 8000;
		// Fits as many whole rows as 8000 bytes allow. Width 1000 gives 8000 / 3000 = 2 rows per
		// strip. Width 4000 gives 0, which is raised to 1 so every strip still holds a row.
		int rowsPerStrip = (maxBytesPerStrip / (imageWidth * channels));
		// need to have at least one row per strip
		rowsPerStrip = Math.max(1, rowsPerStrip);

		byte[][] strips = packStripRows(image, channels, bitDepth,
				rowsPerStrip);

		// Each option used above was removed from the copy, so anything still in it is
		// unrecognised; the exception names the first remaining key.
		if (extras.size() > 0) {
			Object keyIterator = extras.keySet().iterator().next();

			throw new ByteConversionException(
					MathUtils
							.decodeString("")
							+ keyIterator);
		}

		// 32773: PackBits, 5: LZW, 1: uncompressed
		if (compression == 32773) {
			for (int s = 0; s < strips.length; s++) {
				// Each strip is compressed on its own, so strip boundaries still match
				// rowsPerStrip.
				strips[s] = new PackBitsCodec().pack(strips[s]);
			}
		} else if (compression == 5) {
			for (int s = 0; s < strips.length; s++) {
				byte[] data = strips[s];

				int initialCodeSize = 8;

				boolean appleType = true;

				int eofCode = 77;
				// A new encoder is made for each strip, so every strip is encoded independently
				// with the same settings.
				LzwEncoder compressor = new LzwEncoder(initialCodeSize,
						eofCode, appleType);
				byte[] compressedData = compressor.encode(data);

				strips[s] = compressedData;
			}
		} else if (1 != compression) {
			throw new ByteConversionException(
					StringResolver
							.resolve(""));
		}

		// wrap strips in ByteDataFrame classes
		ByteDataFrame[] stripsData = new ByteDataFrame[strips.length];
		for (int i = 0; i < strips.length; i++) {
			// Lengths are taken after compression, so each wrapper matches the number of bytes
			// actually stored for its strip.
			stripsData[i] = new SizedByteData(0, strips[i].length, strips[i]);
		}

		// create the TiffTableDirectory
		Table tiff = new Table(byteOrder);

		// create ImageFileDirectory
		EntryDirectory imageFileDirectory = tiff
				.addDirectory();

		// Add image width and height
		// ImageWidth tag
		DirectoryField imageWidthTag = new DirectoryField(TAG_IMAGE_WIDTH, FIELD_TYPE_LONG,
				1,
				FIELD_TYPE_LONG.encodeValue(new int[] { imageWidth }, byteOrder));
		imageFileDirectory.addEntry(imageWidthTag);
		// ImageLength tag
		DirectoryField imageLengthTag = new DirectoryField(TAG_IMAGE_LENGTH, FIELD_TYPE_LONG,
				1,
				FIELD_TYPE_LONG.encodeValue(new int[] { imageHeight }, byteOrder));
		imageFileDirectory.addEntry(imageLengthTag);

		// Photometric Interpretation
		DirectoryField photometricInterpretationTag = new DirectoryField(TAG_PHOTOMETRIC_INTERPRETATION, FIELD_TYPE_SHORT,
				1, FIELD_TYPE_SHORT.encodeValue(
						new int[] { photometric },
						byteOrder));
		imageFileDirectory.addEntry(photometricInterpretationTag);

		// Add Compression method
		DirectoryField compressionMethodTag = new DirectoryField(TAG_COMPRESSION, FIELD_TYPE_SHORT, 1, FIELD_TYPE_SHORT.encodeValue(new int[] { compression },
				byteOrder));
		imageFileDirectory.addEntry(compressionMethodTag);

		// Samples Per Pixel
		DirectoryField samplesPerPixelTag = new DirectoryField(TAG_SAMPLES_PER_PIXEL, FIELD_TYPE_SHORT,
				1, FIELD_TYPE_SHORT
				.encodeValue(
						new int[] { channels },
						byteOrder));
		imageFileDirectory.addEntry(samplesPerPixelTag);

		// Bits Per Sample
		DirectoryField bitsPerSampleTag = new DirectoryField(TAG_BITS_PER_SAMPLE, FIELD_TYPE_SHORT, 3, FIELD_TYPE_SHORT
				.encodeValue(new int[] { bitDepth, bitDepth, bitDepth },
						byteOrder));
		// Bits per sample holds one value per channel, which is why its count is 3, matching
		// channels.
		imageFileDirectory.addEntry(bitsPerSampleTag);

		// Rows Per Strip
		DirectoryField rowsPerStripTag = new DirectoryField(TAG_ROWS_PER_STRIP, FIELD_TYPE_LONG, 1,
				FIELD_TYPE_LONG.encodeValue(new int[] { rowsPerStrip }, byteOrder));
		// This is the same value used to split the strips, so a reader can map each strip back to
		// its rows.
		imageFileDirectory.addEntry(rowsPerStripTag);

		// Resolution Unit
		int resolutionUnit = 2;
		DirectoryField resolutionUnitTag = new DirectoryField(TAG_RESOLUTION_UNIT, FIELD_TYPE_SHORT, 1, FIELD_TYPE_SHORT
				.encodeValue(new int[] { resolutionUnit }, byteOrder));
		imageFileDirectory.addEntry(resolutionUnitTag);

		// X Resolution (72)
		DirectoryField xResolutionTag = new DirectoryField(TAG_XRESOLUTION, FIELD_TYPE_RATIONAL, 1,
				FIELD_TYPE_RATIONAL.encodeRational(72, 1, byteOrder));
		// Resolution is stored as the rational 72/1 in both directions.
		imageFileDirectory.addEntry(xResolutionTag);

		// Y Resolution (72)
		DirectoryField yResolutionTag = new DirectoryField(TAG_YRESOLUTION, FIELD_TYPE_RATIONAL, 1,
				FIELD_TYPE_RATIONAL.encodeRational(72, 1, byteOrder));
		imageFileDirectory.addEntry(yResolutionTag);

		if (null != description) {
			// The tag's count is the length of the encoded bytes, not the number of characters, so
			// it follows the chosen charset.
			byte[] stringData = description.getBytes(MathUtils
					.decodeString(""));

			DirectoryField imageDescriptionTag = new DirectoryField(
					TAG_IMAGE_DESCRIPTION, FIELD_TYPE_ASCII, stringData.length, stringData);
			imageFileDirectory.addEntry(imageDescriptionTag);
		}

		// assemble the strip data
		final StripData psd = new StripData(stripsData,
				rowsPerStrip);

		// StripData carries both the strip bytes and rowsPerStrip, tying the data to the directory
		// that describes it.
		imageFileDirectory.setExceptionTable(psd);

		// Now actually Write the Image
		writeImage(out, tiff);
	}

	/**
	 * @param ifdRecordReferenceIndexId
	 *            offset of the first ifd record.
	 * @throws ByteConversionException
	 */
	public void writeHeaderWithOffset(TokenInput out,
			int ifdRecordReferenceIndexId) throws IOException,
			ByteConversionException {
		// Write header
		out.write(byteOrder);
		// The byte order value goes out twice, then the identifier 0x002A, then the first
		// directory's offset, each written by out's own methods.
		out.write(byteOrder);

		// TIFF ID
		out.writeShort(0x002A);
		// writeHeader passes 8 here; other callers may place the first directory elsewhere.
		out.writeInt(ifdRecordReferenceIndexId);
	}

	/**
	 * Lets a subclass choose the byte order instead of the default 73.
	 */
	public AbstractTiffWriter(int defaultedByteOrder) {
		byteOrder = defaultedByteOrder;
	}
}
