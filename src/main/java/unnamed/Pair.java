/*
 * Abstract holder of two final strings, plus a static helper that rewrites a string by XORing each
 * character with one of two masks.
 */
package unnamed;

public abstract class Pair {
    public final String first;
    public final String second;

    /**
     * The argument must be a String, or the cast throws ClassCastException. The helper walks from
     * the last character backward, alternating the two masks. For an odd length the loop breaks
     * after giving index 0 the first mask.
     */
    public static String decodeString(Object o) {
        Object obj = o;
        String s = (String) obj;
        char[] carr = new char[
                s.length()];
        for (int i = s.length() - 1; i >= 0; ) {
            carr[i] = (char) (s.charAt(i) ^ (3 ^ 5));
            i--;
            if (i < 0) {
                break;
            }
            carr[i] = (char) (s.charAt(i) ^ 4 << 4 ^ (2 ^ 5) << 1);
            i--;
        }
        return new String(carr);
    }

    public Pair(String a, String b) {
        this.first = a;
        this.second = b;
    }
}
