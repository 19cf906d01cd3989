package unnamed;

import com.sun.jna.Platform;

/**
 * Facts about the platform the program runs on.
 */
public class SystemInfo {
    /** True on the platforms whose own look and feel draws native file icons (Windows, macOS). */
    public static boolean isNativePlatform() {
        // Linux and every other platform give false.
        return Platform.isWindows() || Platform.isMac();
    }
}
