package unnamed;

/**
 * What the running Java offers for date formats.
 */
public final class DateFormatSupport {
    private DateFormatSupport() {
    }

    /** Java 9 and later format dates in other default patterns, so the older US pattern is added. */
    public static boolean isExtendedFormatAvailable() {
        // feature() is the major release number, for example 17 for Java 17.
        return Runtime.version().feature() >= 9;
    }
}
