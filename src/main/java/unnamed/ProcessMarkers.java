package unnamed;

import java.io.File;

/** The batch's marks on a folder (its passes, settings and completion), kept with the folder's values. */
public class ProcessMarkers {

    /**
     * Each mark is one key and value, written straight to the folder's values.
     */
    public static void set(File folder, String key, String value) {
        FileMetadata.writeValue(folder, key, value);
    }

    public static void clear(File folder) {
        FileMetadata.clear(folder);
    }
}
