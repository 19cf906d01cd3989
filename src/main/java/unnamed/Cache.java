package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared bit mask per mask value.
 */
public class Cache {
    private static final Map<Integer, BitMask> masks = new HashMap<Integer, BitMask>();

    /**
     * Synchronized so that callers asking at the same time for a new mask value all get one shared
     * instance.
     */
    public static synchronized BitMask get(int mask) {
        BitMask m = masks.get(Integer.valueOf(mask));
        if (m == null) {
            m = new BitMask(mask);
            masks.put(Integer.valueOf(mask), m);
        }
        return m;
    }
}
