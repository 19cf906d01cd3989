package unnamed;

/**
 * The byte signatures that open the JPEG segments of the common metadata kinds.
 */
public final class JpegSignatures {

	/** "Exif" and two zero bytes: opens an APP1 segment holding EXIF data. */
	public static final byte[] EXIF_IDENTIFIER = { 0x45, 0x78, 0x69, 0x66, 0, 0 };

	/** The XMP namespace URI and a zero byte: opens an APP1 segment holding XMP data. */
	public static final byte[] XMP_IDENTIFIER = { 0x68, 0x74, 0x74, 0x70, 0x3A, 0x2F, 0x2F, 0x6E, 0x73, 0x2E, 0x61,
			0x64, 0x6F, 0x62, 0x65, 0x2E, 0x63, 0x6F, 0x6D, 0x2F, 0x78, 0x61, 0x70, 0x2F, 0x31, 0x2E, 0x30, 0x2F, 0 };

	/** "Photoshop 3.0" and a zero byte: opens an APP13 segment holding Photoshop resources. */
	public static final byte[] PHOTOSHOP_IDENTIFIER = { 0x50, 0x68, 0x6F, 0x74, 0x6F, 0x73, 0x68, 0x6F, 0x70, 0x20,
			0x33, 0x2E, 0x30, 0 };

	/** "8BIM": the type of each Photoshop resource block. */
	public static final byte[] RESOURCE_TYPE = { 0x38, 0x42, 0x49, 0x4D };

	/** Start of image. */
	public static final byte[] SOI = { (byte) 0xFF, (byte) 0xD8 };

	/**
	 * Only constants live here, so no instance is ever made.
	 */
	private JpegSignatures() {
	}
}
