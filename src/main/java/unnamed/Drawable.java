package unnamed;

/**
 * Object that accepts a {@link Group} visitor.
 */
public interface Drawable
{

	/**
	 * Accepts the given group visitor.
	 *
	 * @param group
	 *            visitor to accept
	 */
	boolean accept(Group group);
}
