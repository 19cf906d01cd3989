package unnamed;

/**
 * Yields the shared value when both sides of the input agree,
 * and the configured flag otherwise.
 */
public class BooleanConverter
    implements Transformer2 {
    public final Context5 source;

    private final boolean defaultValue;

    public BspTree transform(BspTree input) {
        if (input.getPlus().getAttribute()
                .equals(input.getMinus().getAttribute())) {
            return new BspTree<>(input.getPlus().getAttribute());
        } else {
            return new BspTree<>(defaultValue);
        }
    }

    public BooleanConverter(Context5 source,
            boolean defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
