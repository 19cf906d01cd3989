package unnamed;

/**
 * The settings of a median-cut colour quantization: whether the colours'
 * alpha channel is left out of the comparisons.
 */
public class SampleSet {

	private final boolean ignoreAlpha;

	public SampleSet(boolean ignoreAlpha) {
		this.ignoreAlpha = ignoreAlpha;
	}

	/**
	 * A null set throws NullPointerException here.
	 */
	public static boolean ignoresAlpha(SampleSet set) {
		return set.ignoreAlpha;
	}
}
