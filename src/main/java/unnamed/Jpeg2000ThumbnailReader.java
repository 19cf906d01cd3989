/*
 * Image reader for JPEG 2000 input that exposes up to two embedded thumbnails. prepare drives the
 * setup: getImagePlane reads a length from the start of the stream and parses a Jp2Plane, and the
 * plane's primary and secondary boxes fix thumbnailCount. readJp2Header then parses a header box
 * and one child box when the input is in JP2 format, and createMetadata combines both into
 * cachedMetadata. The size and thumbnail getters call checkImageIndex and readImageIfNeeded before
 * reading these fields. readRaster uses cachedMetadata directly, and clearState zeroes the count
 * and drops the header boxes between images.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class Jpeg2000ThumbnailReader extends AbstractImageReader {
	private static final String className = Jpeg2000ThumbnailReader.class.getName();
	private static final Logger2 logger = Logger2.getLogger(className);
	private Jp2Plane thumbnailHeader;
	private Jp2Box currentBox;
	private Jp2Box jp2Header;
	/**
	 * Number of thumbnails found, from 0 to 2. prepare only increments it, so it relies on
	 * clearState zeroing it before the next image.
	 */
	private int thumbnailCount;
	private boolean hasPrimaryBox;
	private boolean hasSecondaryBox;

	public Jpeg2000ThumbnailReader(ImageReaderSpi provider) {
		super(provider);
	}

	@Override
	public ImagePlane getImagePlane() throws IOException {
		logger.debug(MessageDecoder.decode(""), input);
		long boxLength = readBoxLength(input, true);

		currentImage = new Jp2Plane();
		currentImage.readDirectory(input, boxLength);

		return currentImage;
	}

	@Override
	public ImageMetadata createMetadata(ImagePlane imagePlane, ImagePlane header) {
		return new Jp2Metadata((Jp2Plane) imagePlane, header, input, metadata);
	}

	private static long readBoxLength(ImageInputStream stream, boolean hasSignature) throws IOException {
		logger.debug(MessageDecoder.decode(""), stream, hasSignature);

		// With a signature, reading restarts from byte 0 whatever position earlier reads left.
		if (hasSignature)
			stream.seek(0);

		logger.debugOffset(jj2000.j2k.util.NuL.l(""), stream.getStreamPosition());

		TiffImageReader.readByteOrder(stream);
		// readUnsignedInt widens the 32-bit value to long, so lengths above Integer.MAX_VALUE stay
		// positive.
		long length = stream.readUnsignedInt();

		logger.debugValue(MessageDecoder.decode(""), length);
		return length;
	}

	@Override
	public int getNumThumbnails(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);

		return thumbnailCount;
	}

	@Override
	public BufferedImage readThumbnailRaw(int imageIndex, int thumbnailIndex) throws IOException {
		logger.debug(jj2000.j2k.util.NuL.l(""), imageIndex, thumbnailIndex, input);

		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);
		checkThumbnailIndex(thumbnailIndex);

		Jp2Plane plane = (Jp2Plane) currentImage;
		int start = 0;
		int dataLength = 0;

		// Index 0 maps to the primary box when one exists; every other case takes the secondary
		// box. A file with only a secondary box serves it at index 0, and with both boxes index 1
		// is the secondary.
		if (hasPrimaryBox && thumbnailIndex == 0) {
			BoxInfo box = (BoxInfo) plane.getBox(Jp2Plane.PRIMARY_BOX_KEY);
			// Data begins after the box header, so the header size is added to the box start; the
			// length passed on is the stored box length.
			start = box.getBoxStart() + box.getHeaderSize();
			dataLength = box.getBoxLength();

			logger.debug(MessageDecoder.decode(""));
		} else {
			BoxInfo box = (BoxInfo) plane.getBox(Jp2Plane.SECONDARY_BOX_KEY);
			start = box.getBoxStart() + box.getHeaderSize();
			dataLength = box.getBoxLength();

			logger.debug(jj2000.j2k.util.NuL.l(""));
		}

		BufferedImage img = readImage(input, start, dataLength);
		return img;
	}

	@Override
	public WritableRaster readRaster() throws IOException {
		logger.debug(MessageDecoder.decode(""), input);
		long start = System.currentTimeMillis();

		// Depends on prepare having set cachedMetadata; the cast fails if another metadata type is
		// cached.
		Jp2Metadata metadata = (Jp2Metadata) cachedMetadata;
		RasterBuilder rasterBuilder = RasterBuilder.create(metadata.getMakerTag());
		rasterBuilder.setWidth(metadata.getSetting1Alt());
		rasterBuilder.setHeight(metadata.getSetting2());
		rasterBuilder.setBitDepth(12);
		rasterBuilder.setBandOffsets(new byte[] { 0, 1, 1, 2 });

		// Band count comes from element 2 and sample type from element 0. The bit depth, band
		// offsets and pixel stride set above are the same for every file.
		int[] row = metadata.getRawValues();
		rasterBuilder.setNumBands(row[2]);
		rasterBuilder.setSampleType(row[0]);
		rasterBuilder.setPixelStride(1);
		rasterBuilder.setFirstRow(0);

		logger.debug(jj2000.j2k.util.NuL.l(""), rasterBuilder);
		WritableRaster raster = rasterBuilder.createRaster(input, this);

		logger.debug(MessageDecoder.decode(""), System.currentTimeMillis() - start);
		return raster;
	}

	@Override
	public void prepare() throws IOException {
		currentImage = getImagePlane();
		logger.debug(MessageDecoder.decode(""), currentImage);

		Jp2Plane plane = (Jp2Plane) currentImage;
		hasPrimaryBox = plane.hasPrimaryBox();
		hasSecondaryBox = plane.hasSecondaryBox();

		// Each box present adds one, giving 0, 1 or 2.
		if (hasPrimaryBox) thumbnailCount++;
		if (hasSecondaryBox) thumbnailCount++;

		// Must run before createMetadata, which receives the jp2Header set here; for non-JP2
		// input, jp2Header stays null unless it was set earlier and is passed on as is.
		readJp2Header();
		cachedMetadata = createMetadata(currentImage, jp2Header);

		logger.debug(jj2000.j2k.util.NuL.l(""), cachedMetadata);
	}

	private void readJp2Header() throws IOException {
		Jp2ImageInput jp2Input = (Jp2ImageInput) input;
		// The saved bit position lets the finally block put the stream back, even when reading the
		// header throws.
		long bitPosition = jp2Input.getBitPosition();

		try {
			if (jp2Input.isJp2Format()) {
				jp2Input.seekBits(12l);
				jp2Input.seek(0l);
				// The header box length is read by TiffImageReader.readIfdOffset from byte 0.
				long len = TiffImageReader.readIfdOffset(jp2Input, null);

				jp2Header = new Jp2Box();
				jp2Header.read(jp2Input, len);

				logger.debugValue(MessageDecoder.decode(""), jp2Header);
				readSubBox(jp2Header, jp2Input);
			}
		} finally {
			jp2Input.release();
			jp2Input.seekBits(bitPosition);
		}
	}

	public void readSubBox(ImagePlane packet, ImageInput jp2Input) throws IOException {
		// Only a superbox is descended into, and only one child box is read; the child is not
		// searched further.
		if (((Jp2Box) packet).isSuperBox()) {
			currentBox = new Jp2Box();
			currentBox.read(jp2Input, ((Jp2Box) packet).getDataLength());
			// Child boxes are registered under an empty key.
			jp2Header.addBox("", currentBox);
			logger.debug(jj2000.j2k.util.NuL.l(""), currentBox);

			if (currentBox.isThumbnailBox()) {
				readThumbnailBox(jp2Input);
			}

			if (currentBox.hasSubBox()) {
				Jp2Box codestream = new Jp2Box();
				codestream.read(jp2Input, currentBox.getSubBoxOffset());

				logger.debug(MessageDecoder.decode(""), codestream);
			}
		}
	}

	public void readThumbnailBox(ImageInput jp2Input) throws IOException {
		// Reads from currentBox, so it must run after readSubBox has assigned it; the new plane is
		// attached to that box.
		int length = currentBox.getBoxLength();
		thumbnailHeader = new Jp2Plane();
		thumbnailHeader.initialize(jp2Input, length);
		currentBox.addBox("", thumbnailHeader);

		logger.debug(jj2000.j2k.util.NuL.l(""), thumbnailHeader);
	}

	public void checkThumbnailIndex(int thumbnailIndex) {
		// Only the upper bound is checked against thumbnailCount, so index 1 fails when one
		// thumbnail was found.
		if (thumbnailIndex >= thumbnailCount) { throw new IndexOutOfBoundsException(jj2000.j2k.util.NuL.l("") + thumbnailIndex); }
	}

	@Override
	public int getWidth(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);

		return ((Jp2Metadata) cachedMetadata).getWidth();
	}

	@Override
	public int getHeight(int imageIndex) throws IOException {
		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);

		return ((Jp2Metadata) cachedMetadata).getHeight();
	}

	@Override
	public int getThumbnailWidth(int imageIndex, int thumbnailIndex) throws IOException {
		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);
		checkThumbnailIndex(thumbnailIndex);

		// Every valid thumbnail index returns the same width and height from metadata; the index
		// is only validated.
		return ((Jp2Metadata) cachedMetadata).getSetting3Alt();
	}

	@Override
	public int getThumbnailHeight(int imageIndex, int thumbnailIndex) throws IOException {
		checkImageIndex(imageIndex);
		readImageIfNeeded(imageIndex);
		checkThumbnailIndex(thumbnailIndex);

		return ((Jp2Metadata) cachedMetadata).getSetting4Alt();
	}

	@Override
	public Object wrapInput(Object input) {
		try {
			// This override declares no checked exceptions, so an IOException from the wrapper is
			// rethrown unchecked; an argument that is not an ImageInputStream fails the cast.
			return new Jp2ImageInput((ImageInputStream) input);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void clearState() {
		// hasPrimaryBox, hasSecondaryBox and thumbnailHeader are not reset here; prepare reassigns
		// the two flags.
		super.clearState();

		thumbnailCount = 0;
		currentBox = null;
		jp2Header = null;
	}
}
