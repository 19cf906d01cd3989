package unnamed;

public class StringHelper {

    /** Hidden-string host: gives its argument back. */
    public static String decode(String s) {
        return s;
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String s) {
        // Null and empty come back as given; "abc" becomes "Abc".
        if (s == null || s.isEmpty())
            return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
