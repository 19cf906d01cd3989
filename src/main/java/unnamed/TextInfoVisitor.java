package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Collects the XMP packets of a JPEG file: the text after the XMP label of each APP1 segment that has one.
 */
public class TextInfoVisitor implements MarkerSource {
	private final MarkerFilter filter;
	private final List texts;

	public TextInfoVisitor(MarkerFilter filter, List texts) {
		this.filter = filter;
		this.texts = texts;
	}

	public boolean isValid() {
		return false;
	}

	public void update(int marker, byte[] markerBytes, byte[] data) {
	}

	public boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
		// This marker is the only one for which false is returned.
		if (marker == 65497) {
			return false;
		}
		// Only segments of this marker that begin with the label yield text.
		if (marker == 65505 && TagBase.hasSignature(data, TagBase.COMMENT_MARKER)) {
			int start = TagBase.COMMENT_MARKER.length;
			try {
				// The text runs from just past the label to the end of the segment data, decoded
				// as UTF-8.
				texts.add(new String(data, start, data.length - start, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				ErrorReporter.report(e);
			}
		}
		return true;
	}
}
