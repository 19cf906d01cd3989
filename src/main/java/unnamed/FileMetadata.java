package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import solvazo.AppLogger;

/**
 * The values a folder keeps about its processing (passes, rate, completion, ...): stored in the folder's properties
 * file, the one MainWindow.loadProperties reads.
 */
public class FileMetadata {

    static File propertiesFile(File folder) {
        return new File(folder, ".properties");
    }

    /**
     * A missing or unreadable file yields empty properties; read errors are logged, not thrown.
     */
    static synchronized Properties load(File folder) {
        Properties properties = new Properties();
        File file = propertiesFile(folder);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                AppLogger.logError("Could not read " + file.getPath(), e);
            }
        }
        return properties;
    }

    /**
     * Replaces the whole file with the given properties; write errors are only logged.
     */
    static synchronized void store(File folder, Properties properties) {
        File file = propertiesFile(folder);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            AppLogger.logError("Could not write " + file.getPath(), e);
        }
    }

    /** The folder's value for the key, null when it has none. */
    public static String readValue(File folder, String key) {
        return load(folder).getProperty(key);
    }

    /**
     * Load, set and store run under the class lock so concurrent writers don't drop each other's
     * values.
     */
    public static synchronized void writeValue(File folder, String key, String value) {
        Properties properties = load(folder);
        properties.setProperty(key, value);
        store(folder, properties);
    }

    /** Removes all values of the folder. */
    public static synchronized void clear(File folder) {
        // Writes an empty properties file, which also creates one if none existed.
        store(folder, new Properties());
    }
}
