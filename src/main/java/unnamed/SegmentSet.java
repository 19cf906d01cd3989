package unnamed;

import java.util.List;

/**
 * The pieces of a JPEG file in their order, and those of them that are EXIF segments.
 */
public class SegmentSet {
	public final List<Content> segments;
	public final List metadataSegments;

	/**
	 * Both lists are kept as given, not copied.
	 */
	public SegmentSet(List<Content> segments, List metadataSegments) {
		this.segments = segments;
		this.metadataSegments = metadataSegments;
	}
}
