package unnamed;

public class SuffixFilter extends FilterBase {
    @Override
    public boolean accepts(String name) {
        return name.endsWith(suffix);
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
    public String getDescription() {
        {
            {
                String s = EntryKeysAlt.decode("");
                return s;
            }
        }
    }
}
