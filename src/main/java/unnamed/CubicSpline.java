/*
 * Builds a curve through 3D points and samples it. interpolate snapshots the points, solves for
 * one tangent per point by a forward sweep and back substitution, then blends each span's
 * endpoints with two tangent-offset inner points. sampleByDistance walks those samples by
 * cumulative lengths to emit points at a fixed step. Tangents, diagonal, samples and arcLengths
 * are working state reused across calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class CubicSpline {

	public static final float DEFAULT_TENSION = 0.25f;
	public static final int DEFAULT_SEGMENTS = 16;

	@XmlElement(name = "p")
	public List<Engine> points = new ArrayList<Engine>();

	@XmlTransient
	public Engine[] tangentsOut;
	@XmlTransient
	public Engine[] tangentsIn;
	@XmlElement
	public Engine[] controlPoints;
	@XmlTransient
	public float[] diagonal;
	@XmlTransient
	public float inverseTension;
	@XmlTransient
	public int pointCount;
	@XmlAttribute
	public float tension;
	@XmlTransient
	public SegmentWeights weights;
	@XmlTransient
	public List<Engine> samples;
	@XmlTransient
	public float[] arcLengths;

	public CubicSpline() {
		setTension(DEFAULT_TENSION);
	}

	public CubicSpline(Engine[] points) {
		this(points, null, DEFAULT_TENSION);
	}

	public CubicSpline(Engine[] points, SegmentWeights weights, float tension) {
		this(Arrays.asList(points), weights, tension);
	}

	public CubicSpline(List<Engine> points) {
		this(points, null, DEFAULT_TENSION);
	}

	public CubicSpline(List<Engine> points, SegmentWeights weights, float tension) {

		this.points.addAll(points);
		this.weights = weights;
		setTension(tension);
	}

	public CubicSpline addPoint(float x, float y, float z) {

		return addAuxPoint(new Engine(x, y, z));
	}

	public CubicSpline addAuxPoint(Group point) {

		points.add(point.copyVector());
		return this;
	}

	public List<Engine> getPoints() {

		return points;
	}

	public CubicSpline setPoints(List<Engine> points) {

		this.points.clear();
		for (Engine p : points) {
			addAuxPoint(p);
		}
		return this;
	}

	public float getTension() {

		return tension;
	}

	public CubicSpline setTension(float tension) {

		this.tension = tension;
		inverseTension = 1.0f / tension;
		return this;
	}

	public int getPointCount() {

		return pointCount;
	}

	public void prepare() {

		pointCount = points.size();
		// Arrays are reallocated only when the point count changes, while controlPoints gets a
		// fresh array on every call, so edits to points take effect only at the next prepare.
		if (controlPoints == null || controlPoints != null && controlPoints.length != pointCount) {
			tangentsIn = new Engine[pointCount];
			tangentsOut = new Engine[pointCount];
			diagonal = new float[pointCount];
			for (int i = 0; i < pointCount; i++) {
				tangentsIn[i] = new Engine();
				tangentsOut[i] = new Engine();
			}
			setTension(tension);
		}
		controlPoints = points.toArray(new Engine[0]);
	}

	public List<Engine> sampleByDistance(float unitIncrement, boolean addOrigin) {

		if (samples == null || samples.size() < 2) {
			interpolate(DEFAULT_SEGMENTS);
		}
		float totalLength = computeArcLengths();
		ArrayList<Engine> pointsLUT = new ArrayList<Engine>();
		// The step is a fraction of the total length: with totalLength 10 and unitIncrement 2 the
		// distances visited are 0, 2, 4, 6 and 8.
		double increment = unitIncrement / totalLength;

		for (double t = 0, j = 0; t < 1; t += increment) {
			double distance = t * totalLength;
			// j is never reset because distance only grows; at t = 0 this loop moves j from 0 to
			// 1, so j - 1 is never negative.
			while (distance >= arcLengths[(int) j]) {
				j++;
			}
			pointsLUT.add(samples.get((int) j - 1).lerp(
					samples.get((int) j), (float) ((distance - arcLengths[(int) j - 1]) / (arcLengths[(int) j] - arcLengths[(int) j - 1]))));
		}

		if (addOrigin) {
			pointsLUT.add(samples.get(samples.size() - 1));
		}

		return pointsLUT;
	}

	public List<Engine> sampleEvenly(float unitIncrement) {

		return sampleByDistance(unitIncrement, true);
	}

	public float computeArcLengths() {

		if (arcLengths == null || arcLengths != null && arcLengths.length != samples.size()) {
			arcLengths = new float[samples.size()];
		}

		float totalLength = 0;

		// Index 0 stays 0; each later entry adds the dotProduct of the previous and current sample
		// to the running total.
		for (int i = 1; i < arcLengths.length; i++) {
			totalLength += samples.get(i - 1).dotProduct(samples.get(i));
			arcLengths[i] = totalLength;
		}

		return totalLength;
	}

	/**
	 * Needs at least three points; with fewer, an index goes out of bounds.
	 */
	public void computeTangents() {

		diagonal[1] = -tension;
		tangentsIn[1].set((controlPoints[2].x - controlPoints[0].x - tangentsOut[0].x) * tension, (controlPoints[2].y - controlPoints[0].y - tangentsOut[0].y)
				* tension, (controlPoints[2].z - controlPoints[0].z - tangentsOut[0].z) * tension);

		// Forward sweep: with tension 0.25, diagonal[1] is -0.25 and diagonal[2] is -1 / (4 -
		// 0.25), about -0.267.
		for (int i = 2; i < pointCount - 1; i++) {
			diagonal[i] = -1.0f / (inverseTension + diagonal[i - 1]);
			tangentsIn[i].set(-(controlPoints[i + 1].x - controlPoints[i - 1].x - tangentsIn[i - 1].x) * diagonal[i], -(controlPoints[i + 1].y - controlPoints[i - 1].y
					- tangentsIn[i - 1].y)
					* diagonal[i], -(controlPoints[i + 1].z - controlPoints[i - 1].z - tangentsIn[i - 1].z) * diagonal[i]);
		}

		// Back substitution runs from the second-to-last point down to index 1; tangentsOut at
		// both ends is read but never set here.
		for (int i = pointCount - 2; i > 0; i--) {
			tangentsOut[i].set(tangentsIn[i].x + tangentsOut[i + 1].x * diagonal[i], tangentsIn[i].y + tangentsOut[i + 1].y * diagonal[i], tangentsIn[i].z
					+ tangentsOut[i + 1].z * diagonal[i]);
		}
	}

	public List<Engine> interpolate(final int segments) {

		prepare();
		// The segment count is clamped to at least 1; weights hold one extra entry, but each span
		// uses only the first segments of them.
		int wsegs = (segments < 1 ? 1 : segments) + 1;
		if (weights == null || weights.count != wsegs) {
			weights = new SegmentWeights(wsegs);
		}
		if (samples == null) {
			samples = new ArrayList<Engine>();
		} else {
			samples.clear();
		}
		computeTangents();
		Engine tmpA = new Engine();
		Engine tmpB = new Engine();
		// Each span emits segments samples and leaves out its end point, which the next span
		// starts with; 4 points and 16 segments give 3 × 16 + 1 = 49 samples.
		for (int i = 0, j = wsegs - 1; i < pointCount - 1; i++) {
			Engine a = controlPoints[i];
			Engine b = controlPoints[i + 1];
			// tmpA and tmpB are the span's inner points: the start moved along its tangent and the
			// end moved back along its own.
			tmpA.set(tangentsOut[i]).addInPlace(a);
			tmpB.set(b).subtractInPlace(tangentsOut[i + 1]);
			for (int k = 0; k < j; k++) {
				float x = a.x * weights.w0[k] + tmpA.x * weights.w1[k] + tmpB.x * weights.w2[k] + b.x * weights.w3[k];
				float y = a.y * weights.w0[k] + tmpA.y * weights.w1[k] + tmpB.y * weights.w2[k] + b.y * weights.w3[k];
				float z = a.z * weights.w0[k] + tmpA.z * weights.w1[k] + tmpB.z * weights.w2[k] + b.z * weights.w3[k];
				samples.add(new Engine(x, y, z));
			}
		}

		samples.add(controlPoints[controlPoints.length - 1]);

		return samples;
	}

}
