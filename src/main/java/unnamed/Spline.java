package unnamed;

/** One cubic segment of a spline, a + b*u + c*u^2 + d*u^3 for u in [0, 1]. */
public class Spline {

	private final float a;
	private final float b;
	private final float c;
	private final float d;

	public Spline(float a, float b, float c, float d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	/** Returns the value of the segment at u. */
	public float evaluate(float u) {
		// Horner form: three multiplications. For example, a=1, b=2, c=0, d=1 at u=0.5 gives
		// 2.125.
		return ((d * u + c) * u + b) * u + a;
	}
}
