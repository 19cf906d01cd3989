/*
 * Holds PathSegments in insertion order. toString skips the segment at index 0 and joins the rest,
 * putting '/' between two segments only when the following one has type 1 or 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SegmentList2 {

	public static final int TYPE_THREE = 3;
	public static final int MIN_INT_SENTINEL = -2147483648;
	public static final int TYPE_ONE = 1;
	public static final int TYPE_TWO = 2;
	public static final int TYPE_FIVE = 5;
	public static final int TYPE_FOUR = 4;
	public static final int TYPE_ZERO = 0;
	public static final int TYPE_ONE_ALT = 1;
	public static final int TYPE_SIX = 6;
	private List segments = new ArrayList(5);

	public SegmentList2() {
	}

	public int size() {
		return this.segments.size();
	}

	public void add(PathSegment segment) {
		this.segments.add(segment);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// For example, segments s0 to s3 with s2 of type 1 and s3 of type 4 print as s1/s2s3.
		for (int i = 1; i < size(); i++) {
			sb.append(get(i));
			if (i < size() - 1) {
				int type = get(i + 1).getType();
				if ((type == 1) || (type == 2)) {
					sb.append('/');
				}
			}
		}
		return sb.toString();
	}

	public PathSegment get(int i) {
		return (PathSegment)this.segments.get(i);
	}
}
