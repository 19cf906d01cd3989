package unnamed;

/**
 * A condition on a JPEG marker segment.
 */
public interface SegmentPredicate {

	/**
	 * True when the segment meets the condition this predicate stands for.
	 */
	boolean evaluate(JpegSegment segment);
}
