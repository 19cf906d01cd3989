/*
 * Static argument checks that throw bare exceptions with no message: NullPointerException for
 * null, and IllegalArgumentException for a false condition.
 */
package unnamed;

/**
 * Argument checks of the bundled JSON library.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
