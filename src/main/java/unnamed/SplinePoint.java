package unnamed;

/** A point on a spline: its position, its curve parameter and the arc length up to it. */
public class SplinePoint {

	public float x;
	public float y;
	public float t;
	/**
	 * Arc length from the spline's start up to this point; the constructor leaves it at 0.
	 */
	public float length;

	public SplinePoint(float x, float y, float t) {
		this.x = x;
		this.y = y;
		this.t = t;
	}
}
