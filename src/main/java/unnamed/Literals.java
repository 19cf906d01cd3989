/* Literals: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public class Literals {

    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }
}
