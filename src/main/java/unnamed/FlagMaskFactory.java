/*
 * Caches one BitMask per int value, so every caller asking for the same mask shares one instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared {@link BitMask} per mask value.
 */
public final class FlagMaskFactory {

    private static final Map<Integer, BitMask> MASKS = new HashMap<Integer, BitMask>();

    private FlagMaskFactory() {
    }

    /**
     * Synchronized so concurrent first requests for a mask cannot create two instances; calling
     * create(4) twice returns the same object.
     */
    public static synchronized BitMask create(int mask) {
        BitMask result = MASKS.get(Integer.valueOf(mask));
        if (result == null) {
            result = new BitMask(mask);
            MASKS.put(Integer.valueOf(mask), result);
        }
        return result;
    }
}
