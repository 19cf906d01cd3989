package unnamed;

import java.io.IOException;

/**
 * Wraps an adapter so that it writes and reads JSON null for a null value.
 */
public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;

    public NullSafeTypeAdapter(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void writeValue(DataOutput out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.writeValue(out, value);
        }
    }

    @Override
    public T readValue(DataInput reader) throws IOException {
        if (reader.peek() == KindEnum.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.readValue(reader);
    }
}
