package unnamed;

/**
 * Entry point that prints a value resolved for this class.
 */
public final class AppLauncher {

	/**
	 * Value resolved from this class
	 */
	public static final String appTitle = ClassNameResolver.loadResourceProperty(AppLauncher.class);

	private AppLauncher() {
	}

	/**
	 * Prints the resolved value to standard output.
	 *
	 * @param args command-line arguments (unused)
	 */
	public static void main(String[] args) {
		System.out.println(MessagePrefix.get("") + appTitle);
	}
	
}
