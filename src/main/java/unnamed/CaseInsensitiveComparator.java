/*
 * Orders strings alphabetically with String.compareToIgnoreCase, and keeps a SuffixText reference
 * beside it.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {
    public final SuffixText delegate;

    public CaseInsensitiveComparator(SuffixText delegate) {
        this.delegate = delegate;
    }

    public int compare(String s1, String s2) {
        // A null argument throws NullPointerException.
        return s1.compareToIgnoreCase(s2);
    }
}
