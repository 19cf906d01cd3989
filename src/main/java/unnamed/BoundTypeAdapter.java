package unnamed;

import java.io.IOException;

/**
 * The adapter a {@link TypeMatchFactory} hands out for one subtype of its type: its delegate, with a check that
 * what is read fits the type asked for.
 */
public final class BoundTypeAdapter<T> extends TypeAdapter<T> {
    private final TypeMatchFactory factory;
    private final Class<?> matchType;

    public BoundTypeAdapter(TypeMatchFactory factory, Class<?> matchType) {
        this.factory = factory;
        this.matchType = matchType;
    }

    @Override
    public void writeValue(DataOutput out, T value) throws IOException {
        factory.delegate.writeValue(out, value);
    }

    @Override
    public T readValue(DataInput in) throws IOException {
        T result = (T) factory.delegate.readValue(in);
        // Null passes unchecked; a primitive type is compared by its wrapper, so int matches
        // Integer.
        if (result != null && !Primitives.toWrapper(matchType).isInstance(result)) {
            // A value of the wrong subtype fails here as a syntax error.
            throw new JsonSyntaxException(matchType.getName() + " " + result.getClass().getName());
        }
        return result;
    }
}
