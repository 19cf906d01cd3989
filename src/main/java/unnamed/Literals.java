/* Literals: the program calls its static decoder for its hidden strings, and it returns its argument unchanged.
   It also gives the midpoint of an interval. */
package unnamed;

public class Literals {

    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    /** The midpoint of [a, b]. */
    public static double adjust(double a, double b) {
        // E.g. a = 2 and b = 6 give 4; the order of a and b does not matter.
        return 0.5 * (a + b);
    }
}
