package unnamed;

/**
 * The first half of a combined matcher: joins its matcher with another one that must match too.
 */
public final class ItemMatcherBuilder<X> {

    /**
     * The matcher joined first; it takes X or any supertype.
     */
    private final Matcher5<? super X> first;

    public ItemMatcherBuilder(Matcher5<? super X> first) {
        this.first = first;
    }
}
