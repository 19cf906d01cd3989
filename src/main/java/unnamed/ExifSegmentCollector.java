package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Collects the pieces of a JPEG file for the EXIF writer: every segment, the EXIF segments (APP1 opening with the
 * EXIF identifier) as {@link ByteLookupTable} and in a list of their own, and the image data from the start of
 * scan on.
 */
public class ExifSegmentCollector implements MarkerSource {

	private final MetadataWriter owner;
	private final List pieces;
	private final List metadataSegments;

	public ExifSegmentCollector(MetadataWriter owner, List pieces, List metadataSegments) {
		this.owner = owner;
		this.pieces = pieces;
		this.metadataSegments = metadataSegments;
	}

	/**
	 * Always true, so every segment the reader finds is accepted.
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * Receives the start-of-scan marker and the rest of the file, kept as one piece and written
	 * back byte for byte.
	 */
	public void update(int marker, byte[] markerBytes, byte[] data) {
		pieces.add(new ImageData(markerBytes, data));
	}

	public boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
		// 65505 is 0xFFE1, the APP1 marker. An APP1 segment without the EXIF identifier is kept as
		// an ordinary segment.
		if (marker == 65505 && TagBase.hasSignature(data, owner.metadataHeader)) {
			ByteSegment segment = new ByteLookupTable(marker, markerBytes, lengthBytes, data);
			// The same object goes in both lists, so a change made through metadataSegments is
			// what gets written from pieces.
			pieces.add(segment);
			metadataSegments.add(segment);
		} else {
			pieces.add(new ByteSegment(marker, markerBytes, lengthBytes, data));
		}
		// True for every segment, so reading goes on to the next one.
		return true;
	}

	/** The start-of-scan marker and everything after it. */
	private static class ImageData extends Content {
		private final byte[] markerBytes;
		private final byte[] data;

		ImageData(byte[] markerBytes, byte[] data) {
			super(null);
			this.markerBytes = markerBytes;
			this.data = data;
		}

		public void writeTo(OutputStream out) throws IOException {
			out.write(markerBytes);
			out.write(data);
		}
	}
}
