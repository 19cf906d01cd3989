package unnamed;

/** Which sides of the target size {@link ImageOps} keeps when it scales: DEFAULT keeps the proportions by the longer side. */
public enum ImageRegion {
	/**
	 * FIT_EXACT scales to both target sides and ignores the proportions.
	 */
	DEFAULT, FIT_EXACT, FIT_TO_WIDTH, FIT_TO_HEIGHT
}
