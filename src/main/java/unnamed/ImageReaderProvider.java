package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base service provider for image readers. Registered {@link ImageProcessor}s may post-process
 * the meta data and the image data read by the readers of a provider class.
 */
public abstract class ImageReaderProvider extends ImageReaderSpi {
	private static final String						CLASS_NAME			= ImageReaderProvider.class.getName();

	private static final Logger2						LOG					= Logger2.getLogger(CLASS_NAME);

	/********************************** ATTRIBUTES **********************************/
	private static Map<Class<?>, ImageProcessor>	processors			= new HashMap<Class<?>, ImageProcessor>();
	
	/********************************** PUBLIC METHODS **********************************/
	/**
	 * Processes the meta data after reading.
	 *
	 * @param pMetadata the meta data to process
	 * @param pParam    the read parameters
	 */
	
	public void processMetadata(@Nonnull ImageMetadata pMetadata, @Nonnull ReadParam pParam) {
		LOG.debug(Texts.getText((Object) ""), pMetadata.getClass(), pParam);

		// Prepare options
		ReadOperation operation = pParam.get(ReadOperation.class);

		ImageProcessor processor = !operation.isProcessing() ? null : processors.get(getClass());
		LOG.trace(Messages7.getMessage(""), operation, processor);

		if (processor != null) {
			processor.processMetadata(pMetadata, pParam);
		}
	}

	/**
	 * Constructor that takes one format name, several file name suffixes and one MIME type.
	 * 
	 * @param pSuffixName       the format name, registered in lower and upper case.
	 * @param pSuffixMimes      the file name suffixes.
	 * @param pVersion			the MIME type.
	 * @param pReaderClassName	the reader class.
	 */
	public ImageReaderProvider(@Nonnull String pSuffixName, @Nonnull String[] pSuffixMimes, @Nonnull String pVersion, @Nonnull Class pReaderClassName) {
		this(new String[] {pSuffixName.toLowerCase(), pSuffixName.toUpperCase()}, //
				pSuffixMimes, //
				new String[] {pVersion}, //
				pReaderClassName, //
				new Class[] {ImageInputStream.class}, //
				null, //
				false, null, null, null, null, //
				false, null, null, null, null);
	}

	/**
	 * Constructor that takes one format name, one file name suffix and one MIME type.
	 * 
	 * @param pSuffixName       the format name, registered in lower and upper case.
	 * @param pSuffixMime       the file name suffix, registered in lower and upper case.
	 * @param pVersion			the MIME type.
	 * @param pReaderClassName	the reader class.
	 */
	public ImageReaderProvider(@Nonnull String pSuffixName, @Nonnull String pSuffixMime, @Nonnull String pVersion, @Nonnull Class pReaderClassName) {
		this(pSuffixName,new String[] {pSuffixMime.toLowerCase(), pSuffixMime.toUpperCase()},pVersion, pReaderClassName);
	}

	/**
	 * Processes the image data after reading pixel data from the source input stream.
	 *
	 * @param pImage    the buffered image retrieved from the input
	 * @param pMetadata the the meta data associated with the image
	 * @param pParam    the read parameters
	 * @return the processed image object
	 */
	
	public @Nonnull BufferedImage processImage(@Nonnull BufferedImage pImage, @Nonnull ImageMetadata pMetadata, @Nonnull ReadParam pParam) {
		LOG.debug(Texts.getText((Object) ""), pImage, pMetadata.getClass(), pParam);

		// Prepare options
		ReadOperation operation = pParam.get(ReadOperation.class);
		ImageProcessor processor = !operation.isProcessing() ? null : processors.get(getClass());
		LOG.trace(Messages7.getMessage(""), operation, processor);
		return processor != null ? processor.processImage(pImage, pMetadata, pParam) : pImage;
	}

	public static void registerProcessor(Class<?> pType, ImageProcessor pProcessor) {
		processors.put(pType, pProcessor);
	}

	/**
	 * Returns {@code true} if the signature at the start of the input identifies a stream in the format
	 * of this provider. Called by {@link #canDecodeInput(Object)}.
	 *
	 * @param pInput the stream to decode
	 * @return {@code true} if the signature matches, otherwise {@code false}.
	 * @throws IOException if reading from {@code pInput} fails.
	 */
	public abstract boolean checkSignature(ImageInput pInput) throws IOException;

	/**
	 * Tests if a given input object can be decoded by the stream parser supported by this {@code ImageReaderSpi}.
	 *
	 * @param pSource the object (typically an {@code ImageInputStream}) to be decoded.
	 * @return {@code true} if the parser supports decoding the input, otherwise {@code false} is returned.
	 * @throws IOException if an I/O error occurs when reading from the source input.
	 */
	@Override
	public boolean canDecodeInput(Object pSource) throws IOException {
		if (pSource instanceof ImageInputStream) {
			return canDecodeStream((ImageInputStream) pSource);
		}

		ImageInputStream stream = null;

		try {
			stream = ImageIO.createImageInputStream(pSource);
			if (stream == null) {
				return false;
			}

			return canDecodeStream(stream);
		}
		finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/********************************** PRIVATE METHODS **********************************/
	private boolean canDecodeStream(ImageInputStream pStream) throws IOException {
		ImageInput input = new ImageInputWrapper(pStream);
		input.flushBits();

		try {
			input.mark();

			return checkSignature(input);
		}
		catch (Exception e) {
			return false;
		}
		finally {
			input.seekBits(0L);
			input.reset();
		}
	}

	/**
	 * Constructs a new {@code ImageReaderSpi} with the given parameters. The vendor name and the
	 * version are supplied by the application; the reader class is registered by its name.
	 */
	public ImageReaderProvider(
			final String[] names,
			final String[] suffixes,
			String[] pSuffixMimes,
			Class pReaderClassName, //
			final Class[] inputType, //
			final String[] writerSpiNames, //
			boolean standardMetadataFormatSupported, //
			String nativeMetadataFormatName, //
			String nativeMetadataFormatClassName, //
			String[] extraMetadataFormatNames, //
			String[] extraMetadataFormatClassNames, //
			boolean nativeImageMetadataSupported, //
			String pNativeImageMetadataFormatName, //
			String pNativeImageMetadataFormatClassName, //
			String[] pExtraImageMetadataFormatNames, //
			String[] pExtraImageMetadataFormatClassNames) {
		super(Messages7.getMessage(""), AppMain.versionText, names, suffixes, pSuffixMimes, pReaderClassName.getName(), inputType, writerSpiNames, standardMetadataFormatSupported,
				nativeMetadataFormatName, nativeMetadataFormatClassName, extraMetadataFormatNames, extraMetadataFormatClassNames, nativeImageMetadataSupported, pNativeImageMetadataFormatName,
				pNativeImageMetadataFormatClassName, pExtraImageMetadataFormatNames, pExtraImageMetadataFormatClassNames);
	}
}
