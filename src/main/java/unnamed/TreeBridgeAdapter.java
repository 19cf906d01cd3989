package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads a value through a {@link Deserializer}: the JSON is read as a tree and handed over with a context that
 * reaches back into the mapper. Values are written by the adapter the mapper would use without this one.
 */
public final class TreeBridgeAdapter<T> extends TypeAdapter<T> {
    public final JsonMapper mapper;
    private final Deserializer<T> deserializer;
    private final TypeToken<T> typeToken;
    private final TypeAdapterFactory skipPast;
    private final JsonConverter context = new JsonConverter(this, null);
    private TypeAdapter<T> delegate;

    public TreeBridgeAdapter(Deserializer<T> deserializer, JsonMapper mapper, TypeToken<T> typeToken,
            TypeAdapterFactory skipPast) {
        this.deserializer = deserializer;
        this.mapper = mapper;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public T readValue(DataInput in) throws IOException {
        // The whole value is read as a tree first, so a JSON null is caught here and the
        // deserializer never sees it.
        JsonElement value = new ValueAdapter().readValue(in);
        if (value.isJsonNull()) {
            return null;
        }
        // The token's full type is passed, so a generic type reaches the deserializer with its
        // type arguments.
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    @Override
    public void writeValue(DataOutput out, T value) throws IOException {
        // The write delegate is looked up on the first write only. Passing skipPast makes the
        // mapper pass over this factory, so it does not hand this adapter back.
        TypeAdapter<T> d = delegate;
        if (d == null) {
            d = delegate = mapper.getDelegateAdapter(skipPast, typeToken);
        }
        d.writeValue(out, value);
    }

    /** A factory that puts the deserializer in place for exactly this type. */
    public static TypeAdapterFactory newFactory(final Type exactType, final Deserializer<?> deserializer) {
        final TypeToken<?> exact = TypeToken.of(exactType);
        return new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Only a type equal to the exact one gets the adapter. Subtypes and other types
                // get null, so other factories handle them.
                return exact.equals(type)
                        ? new TreeBridgeAdapter<T>((Deserializer<T>) deserializer, (JsonMapper) gson, type, this)
                        : null;
            }
        };
    }
}
