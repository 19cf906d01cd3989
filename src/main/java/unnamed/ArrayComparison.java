/* ArrayComparison: the program calls its static decoder for its hidden strings, and it returns its argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class ArrayComparison {

    public static String decode(Object text) {
        return (String) text;
    }

    // True when both arrays hold equal elements, in any order
    public static boolean arraysEqual(Object[] a, Object[] b) {
        if (a.length != b.length) {
            return false;
        }
        boolean[] matched = new boolean[b.length];
        for (int i = 0; i < a.length; i++) {
            boolean found = false;
            for (int j = 0; j < b.length && !found; j++) {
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
}
