/*
 * Image I/O reader base that caches decoded images, thumbnails and metadata for the current input,
 * leaving subclasses to supply preparation, raster reading and thumbnail decoding. read and
 * getNumImages take a ReadOperation from the param's settings and hand counting and decoding to
 * it, then pass the raw image through the originating provider's processImage. Metadata is built
 * once by initializeMetadata, which runs prepare and the provider's processMetadata before setting
 * initialized. setInput, reset and dispose all end in clearState, which drops every cache and the
 * initialized flag so the next input starts fresh.
 */
package unnamed;

import com.twelvemonkeys.planted.CollectionUtil;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class AbstractImageReader extends DefaultParamReader {
	private static final Logger2 logger;
	private static final String CLASS_NAME = AbstractImageReader.class.getName();

	static {
		logger = Logger2.getLogger(CLASS_NAME);
	}

	/**
	 * Created once in the constructor; clearState does not replace or clear it.
	 */
	@Nonnull
	public MetadataHolder metadata;
	/**
	 * Null until metadata is requested; initializeMetadata returns whatever this holds after
	 * prepare, and clearState sets it back to null.
	 */
	public ImageMetadata cachedMetadata;
	// Current input object
	public ImageInput input;

	@Override
	public IIOMetadata getStreamMetadata() {
		return null;
	}

	/**
	 * Always ends by throwing an unchecked RuntimeException carrying the given message.
	 */
	public void fail(String message) {
		abortRequested();
		throw new RuntimeException(message);
	}

	/**
	 * Set only by initializeMetadata after prepare and the provider's metadata processing both
	 * succeed; cleared by clearState.
	 */
	public boolean initialized = false;

	public abstract WritableRaster readRaster() throws IOException;

	public abstract void prepare() throws IOException;

	/**
	 * Throws IllegalStateException unless initializeMetadata has completed since the last
	 * clearState; readImageIfNeeded calls it right after initializing.
	 */
	public void checkInitialized() {
		if (!initialized) {
			throw new IllegalStateException(CollectionUtil.l(""));
		}
	}

	/**
	 * Builds an opaque, non-premultiplied image with no alpha around the raster; type must match
	 * the raster's buffer type, which createBufferedImage ensures by reading it from the raster
	 * itself.
	 */
	public final BufferedImage createImage(int type, ColorSpace pColors, WritableRaster pRaster) {
		ColorModel cm = new ComponentColorModel(pColors, false, false, Transparency.OPAQUE, type);

		// No props at this point
		Properties props = new Properties();
		BufferedImage image = new BufferedImage(cm, pRaster, false, props);
		return image;
	}

	/**
	 * Returns a cached thumbnail, decoding it with readThumbnailRaw only on the first request;
	 * both indexes are checked against getNumImages(true) and getNumThumbnails before the cache is
	 * touched.
	 */
	@Override
	public final BufferedImage readThumbnail(int pImage, int pThumbnail) throws IOException {
		logger.debug(Messages.decode(""), pImage, pThumbnail);

		if (!readerSupportsThumbnails()) {
			throw new UnsupportedOperationException(CollectionUtil.l(""));
		}

		// Bounds checking
		int imageCount = getNumImages(true);
		// Only the upper bound is checked here; e.g. with 2 images, index 2 fails and the message
		// names 1 as the highest valid index.
		if (pImage >= imageCount) {
			throw new IllegalArgumentException(Messages.decode("") + pImage
					+ CollectionUtil.l("") + (imageCount - 1));
		}

		int thumbnailCount = getNumThumbnails(pImage);
		if (pThumbnail >= thumbnailCount) {
			throw new IllegalArgumentException(Messages.decode("") + pThumbnail
					+ CollectionUtil.l("") + (thumbnailCount - 1));
		}

		// Initialize/create nulled arrays for caching
		if (thumbnails == null) {
			// The outer array is sized from the image count at first use and each inner array
			// lazily per image, so the sizes stay fixed until clearState.
			thumbnails = new BufferedImage[imageCount][];
		}

		if (thumbnails[pImage] == null) {
			thumbnails[pImage] = new BufferedImage[thumbnailCount];
		}

		// Lazy loading of thumbnails
		if (thumbnails[pImage][pThumbnail] == null) {
			processThumbnailStarted(pImage, pThumbnail);
			try {
				thumbnails[pImage][pThumbnail] = readThumbnailRaw(pImage, pThumbnail);
				processThumbnailComplete();
			} catch (IOException e) {
				// The cache slot stays null on failure, so a later call retries the decode.
				abort();
				processReadAborted();
				throw e;
			}
		}

		logger.trace(Messages.decode(""));
		return thumbnails[pImage][pThumbnail];
	}

	public abstract BufferedImage readThumbnailRaw(int pImage, int pThumbnail) throws IOException;

	/**
	 * Accepts index 0 and rejects anything above it, so metadata, type and raster queries treat
	 * the input as one image.
	 */
	public void checkImageIndex(int pImage) {
		if (pImage > 0) {
			throw new IndexOutOfBoundsException(Messages.decode("") + pImage);
		}
	}

	@Override
	public boolean readerSupportsThumbnails() {
		return true;
	}

	/**
	 * Offers exactly one type: three interleaved unsigned 16-bit bands in linear RGB with no
	 * alpha, band offsets 0, 1 and 2 placing the samples side by side in each pixel.
	 */
	@Override
	@Nonnull
	public Iterator<ImageTypeSpecifier> getImageTypes(@Nonnegative int pImage) {
		checkImageIndex(pImage);

		List<ImageTypeSpecifier> types = new ArrayList<ImageTypeSpecifier>();

		ColorSpace colorSpace = ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
		int dataType = DataBuffer.TYPE_USHORT;
		boolean hasAlpha = false;
		boolean isAlphaPre = false;

		int[] bandOff = {0, 1, 2};

		ImageTypeSpecifier type = ImageTypeSpecifier.createInterleaved(
				colorSpace, bandOff, dataType, hasAlpha, isAlphaPre
		);

		types.add(type);

		return types.iterator();
	}

	/**
	 * Matches the color space advertised by getImageTypes, so images from createBufferedImage
	 * agree with it.
	 */
	public ColorSpace getColorSpace() {
		return ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
	}

	/**
	 * Caches are cleared before wrapping so nothing from a previous source survives; the wrapped
	 * object is what the superclass stores and what the input field holds.
	 */
	@Override
	public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
		clearState();

		// wrapInput casts to ImageInputStream, so any other input type fails here with
		// ClassCastException.
		input = wrapInput(input);

		if (input != null) {
			logger.trace(Messages.decode(""), input.getClass());
		}

		super.setInput(input, seekForwardOnly, ignoreMetadata);
		this.input = (ImageInput) input;
	}

	/**
	 * Copies length bytes starting at offset into memory and decodes them with whichever
	 * registered Image I/O reader recognises the data; ImageIO.read returns null when none does.
	 */
	public static BufferedImage readImage(ImageInputStream stream, int offset, final int length) throws IOException {
		logger.debug(Messages.decode(""), stream, offset, length);
		long time = System.currentTimeMillis();

		// Buffer complete data block
		byte[] buffer = new byte[length];
		stream.seek(offset);
		stream.read(buffer, 0, length);

		// Create image in memory buffer
		ByteArrayInputStream bytes = new ByteArrayInputStream(buffer);
		BufferedImage image = ImageIO.read(bytes);
		bytes.close();

		logger.debug(CollectionUtil.l(""), System.currentTimeMillis() - time, image);

		return image;
	}

	/**
	 * Synchronized so concurrent callers run prepare and processMetadata at most once per input;
	 * later calls only return the cached field.
	 */
	@Nonnull
	public synchronized ImageMetadata initializeMetadata(@Nonnegative int pImage, @Nonnull ReadParam pParam) throws IOException {
		logger.debug(Messages.decode(""), pImage, pParam, input);

		checkImageIndex(pImage);

		if (!initialized) {
			prepare();
			((ImageReaderProvider) getOriginatingProvider()).processMetadata(cachedMetadata, pParam);
			initialized = true;
		}

		logger.debug(CollectionUtil.l(""));

		return cachedMetadata;
	}

	public abstract ImagePlane getImagePlane() throws IOException;

	/**
	 * The superclass reset runs first, so clearState leaves the caches empty whatever that reset
	 * did.
	 */
	@Override
	public final void reset() {
		logger.debug(CollectionUtil.l(""));

		super.reset();
		clearState();
	}

	/**
	 * pAllowSearch is ignored; the count comes from the ReadOperation in the default param's
	 * settings, ReadOperation.DEFAULT when none is set.
	 */
	@Override
	public int getNumImages(final boolean pAllowSearch) {
		// Use default read params, as ImageReader API doesn't allow
		// for param on getNumImages
		ReadParam param = getDefaultReadParam();

		// Get ReadOperation
		ReadOperation operation = param.getSettings().get(ReadOperation.class, ReadOperation.DEFAULT);

		// Delegate..
		return operation.countImages(this);
	}

	/**
	 * Passes a fresh ReadParam rather than the default param.
	 */
	@Override
	@Nonnull
	public IIOMetadata getImageMetadata(@Nonnegative int pImage) throws IOException {
		// Use default read params, as ImageReader API doesn't allow for param on
		// getImageMetadata
		return getStreamMetadataFor(pImage, new ReadParam());
	}

	/**
	 * Metadata is computed once per input; on IOException the reader aborts and rethrows, leaving
	 * the cache null so the next call tries again.
	 */
	@Nonnull
	public IIOMetadata getStreamMetadataFor(@Nonnegative int pImage, @Nonnull ReadParam pParam) throws IOException {
		if (pParam == null) {
			throw new IllegalArgumentException(CollectionUtil.l(""));
		}
		if (cachedMetadata == null) {
			try {
				cachedMetadata = initializeMetadata(pImage, pParam);
			} catch (IOException e) {
				abort();
				throw e;
			}
		}
		return cachedMetadata;
	}

	/**
	 * Each index is decoded at most once until clearState; the ReadOperation's image count sizes
	 * the cache on first use.
	 */
	@Override
	@Nonnull
	public final BufferedImage read(@Nonnegative int pImage, @CheckForNull ImageReadParam pParam) throws IOException {
		logger.debug(CollectionUtil.l(""), pImage, pParam);

		// Fall back to the default read param
		ReadParam param = (ReadParam) (pParam == null ? getDefaultReadParam() : pParam);

		// Get ReadOperation
		ReadOperation operation = param.getSettings().get(ReadOperation.class, ReadOperation.DEFAULT);

		logger.trace(Messages.decode(""), operation);

		
		int imageCount = operation.countImages(this);
		if (images == null) {
			images = new BufferedImage[imageCount];
		}

		// Checks against the cache length rather than the fresh count, so the bound stays as it
		// was at the first read.
		if (pImage >= images.length) {
			throw new IllegalArgumentException(CollectionUtil.l("")
					+ pImage + Messages.decode("") + (imageCount - 1));
		}

		if (images[pImage] == null) {
			processImageStarted(pImage);
			processSequenceStarted(pImage);

			try {
				// The operation does not receive pImage, so which image it returns is decided by
				// the operation.
				BufferedImage raw = operation.readImage(this);
				// read does not load metadata itself, so the provider sees whatever cachedMetadata
				// holds at this point.
				images[pImage] = ((ImageReaderProvider) getOriginatingProvider()).processImage(raw, cachedMetadata,
						param);
				processImageComplete();
			} catch (IOException e) {
				abort();
				processReadAborted();
				throw e;
			}
		}

		logger.trace(CollectionUtil.l(""));
		return images[pImage];
	}

	/**
	 * The cast means only ImageInputStream inputs can be wrapped.
	 */
	public Object wrapInput(Object pInput) {
		return new ImageInputWrapper((ImageInputStream) pInput);
	}

	/**
	 * Returns the reader to its pre-input state: both image caches, metadata, current and pending
	 * planes, and the initialized flag.
	 */
	public void clearState() {
		images = null;
		thumbnails = null;

		cachedMetadata = null;

		currentImage = null;

		pending = null;
		initialized = false;
	}

	private BufferedImage[] images;
	private BufferedImage[][] thumbnails;

	public ImagePlane currentImage;
	public ImagePlane pending;

	/**
	 * Initializes metadata with the default param only when needed; checkInitialized then confirms
	 * the flag was set.
	 */
	public void readImageIfNeeded(final int pIndex) throws IOException {
		if (!initialized) {
			// Only parse metadata if not initialized...
			initializeMetadata(pIndex, getDefaultReadParam());
			checkInitialized();
		}
	}

	/**
	 * Unlike read, bypasses the caches and ReadOperation: after the index check and
	 * initialization, every call reads a new raster through createBufferedImage.
	 */
	public BufferedImage readAsRaster(final int pIndex) throws IOException {
		logger.debug(CollectionUtil.l(""), pIndex, input);

		checkImageIndex(pIndex);

		readImageIfNeeded(pIndex);
		
		return createBufferedImage();
	}

	@Override
	public void processImageProgress(float percentageDone) {
		super.processImageProgress(percentageDone);
	}

	public abstract ImageMetadata createMetadata(ImagePlane data, ImagePlane mask);

	/**
	 * The image's data type is taken from the raster's own buffer, so readRaster decides the
	 * sample type.
	 */
	public final BufferedImage createBufferedImage() throws IOException {
		logger.debug(Messages.decode(""), input);

		WritableRaster raster = readRaster();
		int type = raster.getDataBuffer().getDataType();
		BufferedImage image = createImage(type, getColorSpace(), raster);

		logger.debug(CollectionUtil.l(""));

		return image;
	}

	/**
	 * Superclass dispose runs before the caches are dropped.
	 */
	@Override
	public final void dispose() {
		logger.debug(Messages.decode(""));
		
		super.dispose();
		clearState();
	}

	public AbstractImageReader(final ImageReaderSpi pProvider) {
		super(pProvider);
		metadata = new MetadataHolder();
	}
}
