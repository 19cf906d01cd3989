package unnamed;

/**
 * The metadata extractor of a document ({@link DelegatingContext#createAdapter}): it reads the same document's
 * property sets.
 */
public class Adapter extends Wrapper {

    public Adapter(Wrapper main) {
        super(main);
    }

    /** This is the metadata extractor already; it has none of its own. */
    @Override
    public Wrapper createAdapter() {
        // Always throws, so a metadata extractor never makes another one.
        throw new IllegalStateException("Already the metadata extractor");
    }
}
