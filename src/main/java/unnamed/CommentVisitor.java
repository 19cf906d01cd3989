package unnamed;

/**
 * Looks through the segments of a JPEG file for an APP1 segment holding XMP data; sets the flag and stops at the
 * first.
 */
public class CommentVisitor implements MarkerSource {
	private final MarkerFilter filter;
	/**
	 * A one-element array, so the caller can read the flag after the walk.
	 */
	private final boolean[] found;

	public CommentVisitor(MarkerFilter filter, boolean[] found) {
		this.filter = filter;
		this.found = found;
	}

	public boolean isValid() {
		return false;
	}

	public void update(int marker, byte[] markerBytes, byte[] data) {
	}

	public boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
		// 65497 is 0xFFD9, the JPEG end-of-image marker; the walk stops there. 65505 below is
		// 0xFFE1, APP1.
		if (marker == 65497) {
			return false;
		}
		if (marker == 65505 && TagBase.hasSignature(data, TagBase.COMMENT_MARKER)) {
			found[0] = true;
			return false;
		}
		return true;
	}
}
