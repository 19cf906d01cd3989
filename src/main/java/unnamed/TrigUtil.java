package unnamed;

/**
 * The sigmoid that shapes the eased transition curves: the error function,
 * which runs from -1 to 1 and is close to both ends at -2 and 2.
 * {@link ChebyshevNodes} takes its lower half (ease in), {@link WindowPointGenerator}
 * its upper half (ease out) and {@link ScalePointGenerator} all of it.
 */
public final class TrigUtil {

	private TrigUtil() {
	}

	/** The error function (Abramowitz and Stegun 7.1.26, error below 1.5e-7). */
	public static double evaluate(double x) {
		// Computed for |x| and the sign restored at the end, since the function is odd.
		final double t = 1.0 / (1.0 + 0.3275911 * Math.abs(x));
		final double poly = t * (0.254829592 + t * (-0.284496736 + t * (1.421413741 + t * (-1.453152027 + t * 1.061405429))));
		// At x = 0, t is 1 and poly is 0.999999999, so the result is about 1e-9 rather than
		// exactly 0.
		final double y = 1.0 - poly * Math.exp(-x * x);
		return x < 0 ? -y : y;
	}

	/** The lower half of the curve, used on [-2, 0]. */
	public static double cos(double x) {
		// The same function. The caller keeps x on [-2, 0], and that range gives the lower half.
		return evaluate(x);
	}
}
