package unnamed;

import java.util.Random;

/**
 * Static helpers: a polynomial hash over int arrays, a two-key XOR string decoder, and a wrapper
 * that adapts a Random into a RandomSource.
 */
public class ArrayHashUtil {
    private ArrayHashUtil() {
    }

    public static long hashArray(int[] array) {
        final long base = 4294967291L;
        long hash = 0;

        for (int datum : array) {
            // Long arithmetic wraps on overflow. An empty array hashes to 0, and [1, 2] hashes to
            // 1 * base + 2.
            hash = hash * base + datum;
        }

        return hash;
    }

    // Decodes from the end, XOR-ing characters alternately with two keys
    public static String unscramble(Object objNumber) {
        String str = (String) objNumber;
        int xor3 = 4 << 3 ^ (2 ^ 5);
        int xor4 = (3 ^ 5) << 4 ^ 1;
        char[] result = new char[str.length()];
        int i = str.length() - 1;
        while (i >= 0) {
            result[i] = (char) (str.charAt(i--) ^ xor3);
            // Needed for odd lengths: length 3 decodes indices 2, 1 and 0 with the first, second
            // and first key, then stops.
            if (i < 0) break;
            result[i] = (char) (str.charAt(i--) ^ xor4);
        }
        return new String(result);
    }
    
    public static RandomSource newSource(Random random) {
        return new RandomSourceAdapter(random);
    }
}
