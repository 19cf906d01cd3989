/* Strings4: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class Strings4 {
    /**
     * decode and lookup behave the same: each returns its argument as passed.
     */
    public static String decode(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }
}
