package unnamed;

/**
 * An image format the readers tell apart; each constant is its own format.
 */
public final class Option {

	public static final Option EMPTY = new Option();
	public static final Option SIXTH = new Option();
	public static final Option EIGHTH = new Option();
	public static final Option TIFF = new Option();
	public static final Option PNG = new Option();
	public static final Option BMP = new Option();
	public static final Option GIF = new Option();
	public static final Option PSD = new Option();
	public static final Option PNM = new Option();
	public static final Option ICO = new Option();

	/**
	 * With a private constructor only these constants exist, so formats can be compared with ==.
	 */
	private Option() {
	}
}
