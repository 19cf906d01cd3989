/*
 * String matcher that accepts names ending with the inherited pattern, filled from the suffix
 * passed to the constructor. create builds one and returns it as a Matcher5.
 */
package unnamed;

public class SuffixFilter extends AbstractStringMatcher {
    @Override
    public boolean matches(String name) {
        // An empty pattern matches every name, and a null name throws NullPointerException.
        return name.endsWith(pattern);
    }

    @MethodMarker
    public static Matcher5<String> create(String suffix) {
        {
            SuffixFilter suffixFilter = new SuffixFilter(suffix);
            return suffixFilter;
        }
    }

    public SuffixFilter(String suffix) {
        super(suffix);
    }

    @Override
    public String getDisplayName() {
        {
            {
                // The display name is decoded text and does not include the suffix.
                String s = EntryKeysAlt.decode("");
                return s;
            }
        }
    }
}
