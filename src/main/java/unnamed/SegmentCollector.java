package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Collects the pieces of a JPEG file as they are read: every piece in file
 * order, and the marker segments among them.
 */
public class SegmentCollector implements MarkerSource {

	private final SegmentList owner;
	private final List pieces;
	private final List segments;

	/**
	 * Both lists are filled in place, so the caller reads the results through its own references.
	 */
	public SegmentCollector(SegmentList owner, List pieces, List segments) {
		this.owner = owner;
		this.pieces = pieces;
		this.segments = segments;
	}

	public boolean isValid() {
		return true;
	}

	public void update(int marker, byte[] markerBytes, byte[] data) {
		// Image data goes only to pieces, keeping its place in file order.
		pieces.add(new ImageData(markerBytes, data));
	}

	public boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
		JpegSegment segment = new JpegSegment(marker, markerBytes, lengthBytes, data);
		// Segments go to both lists, so pieces alone holds every piece in file order.
		pieces.add(segment);
		segments.add(segment);
		return true;
	}

	/** The start-of-scan marker and everything after it. */
	private static class ImageData extends StreamWritable2 {
		private final byte[] markerBytes;
		private final byte[] data;

		ImageData(byte[] markerBytes, byte[] data) {
			this.markerBytes = markerBytes;
			this.data = data;
		}

		public void writeTo(OutputStream out) throws IOException {
			// Marker bytes first, then the data, as they stood in the file.
			out.write(markerBytes);
			out.write(data);
		}
	}
}
