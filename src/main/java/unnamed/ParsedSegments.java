package unnamed;

import java.util.List;

/**
 * The pieces {@link SegmentList#parse} found in a JPEG file.
 */
public class ParsedSegments extends SegmentData {

	/**
	 * Both raw lists go to SegmentData as given, in this order.
	 */
	public ParsedSegments(List segments, List markerSegments) {
		super(segments, markerSegments);
	}
}
