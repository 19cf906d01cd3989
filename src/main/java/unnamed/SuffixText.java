/* SuffixText: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It also holds the environment of this process for the process launchers (ConfigMapUtil.getProperties). */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SuffixText {

    private Map<String, String> environment;

    /** The environment of this process, read once; on Windows its names are compared without case. */
    public synchronized Map<String, String> loadMap() throws IOException {
        // Filled on the first call only, so later changes to the process environment are not seen;
        // every caller gets this same map.
        if (environment == null) {
            environment = com.sun.jna.Platform.isWindows()
                    ? new TreeMap<String, String>(new CaseInsensitiveComparator(this)) : new HashMap<String, String>();
            environment.putAll(System.getenv());
        }
        return environment;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
