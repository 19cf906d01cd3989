package unnamed;

/**
 * Yields the shared value when both sides of the input agree,
 * and the configured flag otherwise.
 */
public class BooleanConverter
    implements Transformer2 {
    public final Context5 source;

    private final boolean defaultValue;

    public StringResolver transform(StringResolver input) {
        if (input.getLeft().getValue()
                .equals(input.getRight().getValue())) {
            return new StringResolver<>(input.getLeft().getValue());
        } else {
            return new StringResolver<>(defaultValue);
        }
    }

    public BooleanConverter(Context5 source,
            boolean defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
