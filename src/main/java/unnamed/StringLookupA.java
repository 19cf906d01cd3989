package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A spline curve through a list of points that can be sampled by arc length.
 */
public class StringLookupA {
	private List<SplinePoint> points;
	private float maxStep;
	private final Spline[] ySplines;
	public final int count;
	private float tolerance;
	private final Spline[] xSplines;

	/**
	 * Decodes a string by XOR-ing its characters, from the end, alternately
	 * with two fixed keys.
	 */
	public static String xorText(Object param0) {
		final String input;

		input = (String) param0;
		final int len = input.length();
		final char[] result = new char[len];
		int idx = len - 1;
		final int c1 = (0x3 ^ 0x05) << 3;
		final int c2 = (0x5 ^ (4 << 3));
		final int c3 = (0x4 << 0x4 ^ (0x3 ^ (0x3 << 0x2)));
		while (idx>= 0)
		{
				int pos  = idx;
				result[pos] = (char) (input.charAt(idx) ^ c3);
				if (idx <= 0) break;

				idx--;
				result[idx] = (char) (input.charAt(idx) ^ c1);
				idx--;
		}
		return new String(result);
	}

	/**
	 * Constructor.
	 */
	public StringLookupA(float[][] input) {
		count = input.length;
		float[] x = new float[count];
		float[] y = new float[count];
		for (int k = 0; k < count; k++) {
			x[k] = input[k][0];
			y[k] = input[k][1];
		}

		xSplines = SplineBuilder.build(count - 1, x);
		ySplines = SplineBuilder.build(count - 1, y);
	}

	public final int getCount() {
		return count;
	}

	/** Returns the point at the given arc length along the curve. */
	public float[] pointAtLength(float param0) {
		SplinePoint last = points.get(points.size() - 1);

		while ((last.length < param0) && (param0 != 0)) {
			float charLength = Math.min(param0 - last.length, maxStep);

			SplinePoint next = sample(last.t, charLength, tolerance);

			if ((next.t >= count)) {
				break;
			}

			if (next.length > maxStep * 0.95F) {
				points.add(next);
			}

			next.length += last.length;
			last = next;
		}

		int lo = 0;
		int hi = points.size() - 1;
		SplinePoint start;
		do {
			int mid = (lo + hi) / 2;
			start = points.get(mid);
			if (start.length < param0) {
				if (lo == mid)
					break;
				lo = mid;
			} else {
				if (hi == mid)
					break;
				hi = mid;
			}
		} while (true);

		for (int pos = lo; pos <= hi; pos++) {
			SplinePoint pt = points.get(pos);
			if (pt.length <= param0) {
				start = (pt);
				continue;
			}

			break;
		}

		float offset = param0 - start.length;
		SplinePoint result = this.sample(start.t, offset, tolerance);
		float[] out = new float[2];
		out[0] = result.x;
		out[1] = result.y;
		return out;
	}

	/**
	 * Walks along the spline from parameter {@code param0} in steps of
	 * {@code delta} until at least {@code stepLength} of arc length is covered
	 * or the end of the spline is reached.
	 */
	private SplinePoint sample(float param0, float stepLength, float delta) {
		float t = param0;
		float length = 0;
		float[] pos = evaluateAt(param0);

		while ((length < stepLength) && (t < count)) {
			t = t + (delta);
			float[] pos2 = evaluateAt(t);
			length += distance(pos, pos2);
			pos = pos2;
		}

		SplinePoint tmp = new SplinePoint(pos[0], pos[1], 0);
		tmp.t = t;
		tmp.length = length;
		return tmp;
	}

	/**
	 * Computes the two coordinates of the spline at parameter value {@code t}
	 * and writes them into the first two components of {@code coords}.
	 */
	public final void evaluate(float t, float[] coords) {
		t = (t < 0) ? 0 : t;
		t = (t >= count - 1) ? count - 1 - Math.ulp(count - 1) : t;
		int idx = (int) t;
		t = t - idx;
		coords[0] = xSplines[idx].evaluate(t);
		coords[1] = ySplines[idx].evaluate(t);
	}

	public final float[] evaluateAt(float t) {
		float[] coords = new float[2];
		evaluate(t, coords);
		return coords;
	}

	/** Returns the distance between two points. */
	private static float distance(float[] f1, float[] f2) {
		float b = f2[0] - f1[0];
		float a = f2[1] - f1[1];
		return (float) Math.sqrt(a * a + b * b);
	}

	/** Call this to reset the calculation */
	public void reset(float step, float max) {
		this.maxStep = step;
		this.tolerance = max;

		float startX = xSplines[0].evaluate(0);
		float startY = ySplines[0].evaluate(0);

		points = new ArrayList<SplinePoint>();
		points.add(new SplinePoint(startX, startY, 0));
	}

 public static String decode(String text) {
  return text;
 }
}
