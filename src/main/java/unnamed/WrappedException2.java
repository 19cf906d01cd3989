/*
 * Checked exception that keeps its own cause field, read through getNested. The cause is not
 * passed to the Exception constructor, so getNested is where it is read.
 */
package unnamed;

public class WrappedException2 extends Exception {

    public WrappedException2(String string) {
        super(string);
    }

    private Throwable cause;

    public WrappedException2() {
    }

    public WrappedException2(String string, Throwable cause) {
        super(string);
        this.cause = cause;
    }

    public WrappedException2(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getNested() {
        return cause;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String unscramble(Object o) {
        // Same backward, alternating XOR as Guid.unscramble, but with different key expressions.
        String s = (String) o;
        int len = s.length();
        char chars[] = new char[len];
        int secondKey = 5 << 3 ^ 4;
        int firstKey = 5 << 4 ^ (2 << 2 ^ 1);
        int ch = len - 1;
        while (ch >= 0) {
            chars[ch] = (char) (s.charAt(ch) ^ firstKey);
            ch--;
            if (ch < 0) {
                break;
            }
            chars[ch] = (char) (s.charAt(ch) ^ secondKey);
            ch--;
        }
        return new String(chars);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
