package unnamed;

/** How {@link ImageOps} scales: fastest, balanced, or best quality (in steps); AUTOMATIC picks by the target size. */
public enum RenderOptions {
	/**
	 * AUTOMATIC leaves the choice among the other three to the target size.
	 */
	AUTOMATIC, SPEED, BALANCED, QUALITY
}
