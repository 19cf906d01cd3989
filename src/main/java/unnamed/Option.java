package unnamed;

/**
 * An image format the readers tell apart; each constant is its own format.
 */
public final class Option {

	public static final Option EMPTY = new Option();
	public static final Option SIXTH = new Option();
	public static final Option EIGHTH = new Option();

	private Option() {
	}
}
