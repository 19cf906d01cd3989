package unnamed;

import java.util.List;

/**
 * The pieces of a JPEG file: all of them in file order, and the marker segments among them.
 */
public class SegmentData {

	public final List segments;
	public final List markerSegments;

	/**
	 * Keeps the caller's lists as given; later changes to them show here.
	 */
	public SegmentData(List segments, List markerSegments) {
		this.segments = segments;
		this.markerSegments = markerSegments;
	}
}
