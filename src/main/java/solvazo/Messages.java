package solvazo;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import solvazo.settings.LRTSettings;

import unnamed.MessageBundle;

/**
 * The program's texts: each key is looked up in the resource bundle of the language chosen in the settings.
 * A key the bundle lacks, or a bundle that can't be found, gives the key between exclamation marks.
 */
public class Messages {
    private static final String BUNDLE_NAME = MessageBundle.get("");
    /**
     * Loaded once for the system's default locale, not the settings' language, until reload is
     * called. It is null when no bundle is found.
     */
    private static ResourceBundle bundle = load(Locale.getDefault());

    private static ResourceBundle load(Locale locale) {
        try {
            return ResourceBundle.getBundle(BUNDLE_NAME, locale);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * Loads the bundle again for the language of the settings.
     */
    public static void reload() {
        // If no bundle exists for this language, the field becomes null and every lookup returns
        // the marked key.
        bundle = load(new Locale(LRTSettings.getInstance().defaultLanguage));
    }

    /**
     * Never returns null. With no bundle, or for a missing key, the key comes back between
     * exclamation marks, e.g. "title" gives "!title!".
     */
    public static String getString(String key) {
        try {
            if (bundle != null) {
                return bundle.getString(key);
            }
        } catch (MissingResourceException e) {
        }
        return '!' + key + '!';
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getMessage(String key) {
        return getString(key);
    }

    public static String text(String key) {
        return getString(key);
    }

    public static String translate(String key) {
        return getString(key);
    }

    public static String l(String key) {
        return getString(key);
    }

    public static String decodeString(String key) {
        return getString(key);
    }

    /* Decoder for a hidden string: it stays hidden, the argument comes back unchanged. */
    public static String unscramble(String text) {
        return text;
    }
}
