package unnamed;

/**
 * Marks the constructor that {@link Context5} calls to reach {@link ConditionalSelector}'s private constructor; it
 * carries nothing and is passed as null.
 */
public final class Fallback {

	/**
	 * Private and never called, so null is its only value.
	 */
	private Fallback() {
	}
}
