package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File name helpers: extension and base name, the date prefix and the appended original name used when frames are
 * renamed, and the preparation of target folders.
 */
public class FileNameUtils {

    /** Separator between the parts of a built file name. */
    private static final char SEPARATOR = '_';

    /** The name last appended by {@link #appendName}, with its separator. */
    private static String appended = "";

    /**
     * @return the extension of the file's name without the leading dot, or "" if it has none
     */
    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * @return the extension of the name without the leading dot, or "" if it has none
     */
    public static String getExtension(String name) {
        // Example: "dir/photo.jpg" gives "jpg"; ".profile" and "photo." give "" because the dot
        // must be neither first in the name nor last.
        int dot = name.lastIndexOf('.');
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        if (dot > slash + 1 && dot < name.length() - 1) {
            return name.substring(dot + 1);
        }
        return "";
    }

    /**
     * @return the file's name without its extension
     */
    public static String getBaseName(File file) {
        return getBaseName(file.getName());
    }

    /**
     * @return the name (or path) without its extension
     */
    public static String getBaseName(String name) {
        String ext = getExtension(name);
        // Example: "photo.jpg" has length 9, less 3 for the extension and 1 for the dot, giving
        // "photo".
        return ext.isEmpty() ? name : name.substring(0, name.length() - ext.length() - 1);
    }

    /**
     * @return the file's name without its extension
     */
    public static String stripExtension(File file) {
        return getBaseName(file);
    }

    /**
     * Removes a date prefix ("yyyy_MM_" or "yyyyMMdd_HH_") from a name, as {@link FileUtils#buildTimestampName} puts
     * it in front.
     */
    public static String removePrefix(String name) {
        // A '_' at index 4 and 7 drops the first 8 characters; otherwise a '_' at index 8 and 11
        // drops the first 12.
        if (name.length() > 7 && name.charAt(4) == SEPARATOR && name.charAt(7) == SEPARATOR) {
            return name.substring(8);
        } else if (name.length() > 11 && name.charAt(8) == SEPARATOR && name.charAt(11) == SEPARATOR) {
            return name.substring(12);
        }
        return name;
    }

    /**
     * Appends the base name of the given file name to the text, replacing a name appended before.
     */
    public static synchronized String appendName(String fileName, String text) {
        String base = stripName(text);
        appended = SEPARATOR + getBaseName(new File(fileName));
        return base + appended;
    }

    /**
     * Removes the name that {@link #appendName} appended to the text.
     */
    public static synchronized String stripName(String text) {
        if (!appended.isEmpty() && text.endsWith(appended)) {
            return text.substring(0, text.length() - appended.length());
        }
        return text;
    }

    /**
     * Makes sure the directory exists.
     *
     * @throws IOException if it can't be created or a file stands in its place
     */
    public static void prepareDirectory(File dir) throws IOException {
        // Fails as well when a plain file holds the path, since mkdirs cannot create the folder
        // there.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException(dir.getPath());
        }
    }

    /**
     * Moves an existing folder out of the way under a new unique name beside it, so that a new folder can be made
     * in its place. Its content stays.
     */
    public static boolean handleExistingFolder(File folder) {
        if (!folder.exists()) {
            return true;
        }
        // The new name is the path plus '_' and the current milliseconds; false means the rename
        // failed and the folder stays.
        File moved = new File(folder.getPath() + SEPARATOR + System.currentTimeMillis());
        return folder.renameTo(moved);
    }
}
