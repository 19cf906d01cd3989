package unnamed;

/**
 * Turns a key into its normalized form, so that keys which sound alike compare equal.
 */
public abstract class KeyNormalizerBase {

    /**
     * Keys that are meant to match must give equal results here.
     */
    public abstract String normalize(String key);
}
