package unnamed;

import java.io.IOException;

/**
 * Receives the parts of a JPEG file as {@link JpegSegmentReader} reads them.
 */
public interface MarkerSource {

	/** Whether the image data after a start-of-scan or end-of-image marker is wanted. */
	boolean isValid();

	/** Gets a start-of-scan or end-of-image marker with the rest of the stream. */
	void update(int marker, byte[] markerBytes, byte[] data);

	/** Gets a marker segment; returns false to stop reading. */
	boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) throws ConfigException, IOException;
}
