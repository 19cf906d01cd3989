/*
 * Holds one Settings, created eagerly with a null argument and shared through getInstance. The
 * private constructor blocks instantiation.
 */
package unnamed;

public class SettingsHolder {
    private static final Settings instance = new Settings(null);

    public static Settings getInstance() {
        return instance;
    }

    private SettingsHolder() {
    }
}
