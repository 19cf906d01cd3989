package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

/**
 * Creates {@link J2kImageReader} instances.
 */
public class J2kImageReaderSpi extends ImageReaderProvider {

	/** The logger */
	private static final Logger2 LOGGER;

	/** The fully qualified name of the class, for the logger */
	private static final String CLASS_NAME;

	/**
	 * Constructs an instance of a <code>J2kImageReaderSpi</code>.
	 */ 
	public J2kImageReaderSpi() {
		super(jj2000.j2k.util.NuL.l(""),
				ImageStrings.decode(""),
				jj2000.j2k.util.NuL.l(""),
				J2kImageReader.class);
	}
	
	/**
	 * Returns a short description of the format.
	 * 
	 * @param locale
	 *            the locale for which the description is returned.
	 * 
	 * @return the format name descriptor.
	 * 
	 */
	@Override
	public String getDescription(Locale locale) {
		return ImageStrings.decode("");
	}

	/**
	 * Returns a new {@link ImageReader} for the given input.
	 * 
	 * @param source
	 * 			the input object.
	 */
	@Override
	public ImageReader createReaderInstance(Object source) throws IOException {
		return new J2kImageReader(this, source);
	}

	/**
	 * Checks the major and minor brand found in the header of the stream.
	 * 
	 * @param input
	 * 			A {@code ImageInput} object.
	 * 
	 * @return true if both brands match, false if not.
	 * 
	 * @throws IOException 
	 * 			if a reading error occurred.
	 */
	@Override
	public boolean checkSignature(ImageInput input) throws IOException {

		input.seek(0);


		long length = StreamUtils.length(input, null);


		Jp2Box headerDecoder = new Jp2Box();
		headerDecoder.read(input, length);


		if (headerDecoder.hasErrors()) {
			return false;
		}

		String majorBrand = headerDecoder.getMajorBrand();
		String minorBrand = headerDecoder.getMinorBrand();


		if (majorBrand == null || !majorBrand.toUpperCase().startsWith(jj2000.j2k.util.NuL.l("")) || minorBrand == null || !minorBrand.toUpperCase().startsWith(ImageStrings.decode(""))) {
			LOGGER.debug(jj2000.j2k.util.NuL.l(""), majorBrand, minorBrand);
			return false;
		}
		return true;
	}
	
	
	static {
		CLASS_NAME = J2kImageReaderSpi.class.getName();
		LOGGER = Logger2.getLogger(CLASS_NAME);
	}

}
