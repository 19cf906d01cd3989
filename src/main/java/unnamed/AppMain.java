package unnamed;

/**
 * Application entrypoint. Prints a text followed by a value resolved for this class.
 */
public final class AppMain {

    public static final String versionText = ClassNameResolver.loadResourceProperty(AppMain.class);

    private AppMain() {}

    /**
     * Entry point.
     *
     * @param args
     *            Command line arguments
     */
    public static void main(final String... args) {
        final String text = StringTable.decodeString("") + versionText;
        System.out.println(text);
    }
}
