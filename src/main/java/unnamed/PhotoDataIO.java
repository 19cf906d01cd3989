package unnamed;

import java.io.OutputStream;

/**
 * Writes and reads the snapshot file of one frame (its XMP document).
 */
public final class PhotoDataIO {

	private PhotoDataIO() {
	}

	/**
	 * Failures of the XMP layer arrive as CodedException.
	 */
	public static void write(PhotoData data, OutputStream out) throws CodedException {
		MetadataFactory.serialize(data.getDocument(), out);
	}

	/**
	 * Parses the whole array as one snapshot.
	 */
	public static PhotoData read(byte[] bytes) throws CodedException {
		return new PhotoData(MetadataFactory.parseBuffer(bytes));
	}
}
