/* ArrayComparison: the program calls its static decoder for its hidden strings, and it returns its argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class ArrayComparison {

    public static String decode(Object text) {
        return (String) text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }

    // True when both arrays hold equal elements, in any order
    public static boolean arraysEqual(Object[] a, Object[] b) {
        if (a.length != b.length) {
            return false;
        }
        // Each element of b matches at most once, so duplicates count: [x, x] against [x, y] is
        // false.
        boolean[] matched = new boolean[b.length];
        for (int i = 0; i < a.length; i++) {
            boolean found = false;
            for (int j = 0; j < b.length && !found; j++) {
                // equals is called on a[i], so a null in a throws here.
                if (!matched[j] && a[i].equals(b[j])) {
                    matched[j] = true;
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // Milliseconds between 1601-01-01 and 1970-01-01: the start of a Windows file time
    private static final long EPOCH_DIFF = 11644473600000L;

    // Pads the array with zeros to a multiple of four bytes
    public static byte[] pad(byte[] b) {
        // An array already a multiple of four is returned itself, not copied.
        if (b.length % 4 == 0) {
            return b;
        }
        // Rounds up to the next multiple of four: 5 bytes become 8.
        byte[] padded = new byte[(b.length / 4 + 1) * 4];
        System.arraycopy(b, 0, padded, 0, b.length);
        return padded;
    }

    public static char[] toChars(String s) {
        return s.toCharArray();
    }

    // The date as a Windows file time (100 ns since 1601)
    public static long toTimestamp(java.util.Date date) {
        // Example: the Unix epoch, time 0, gives 11644473600000 * 10000 = 116444736000000000.
        return (date.getTime() + EPOCH_DIFF) * 10000L;
    }

    // The date of a Windows file time given as its high and low words
    public static java.util.Date toRational(int high, int low) {
        // The low word is masked so its sign bit doesn't fill the high 32 bits.
        long filetime = ((long) high << 32) | (low & 0xFFFFFFFFL);
        // Integer division drops the sub-millisecond part.
        return new java.util.Date(filetime / 10000L - EPOCH_DIFF);
    }
}
