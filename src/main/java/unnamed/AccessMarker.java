package unnamed;

/**
 * Marks the constructors that outer classes call to reach a class's private constructor; it carries nothing and is
 * passed as null.
 */
public final class AccessMarker {

	/**
	 * The private constructor means no instance exists, so only null can be passed.
	 */
	private AccessMarker() {
	}
}
