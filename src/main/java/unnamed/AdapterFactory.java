package unnamed;

/**
 * A {@link TypeAdapterFactory} that works on the mapper as {@link AdapterContext} and the type as {@link TypeRef}.
 */
public interface AdapterFactory extends TypeAdapterFactory {

    <T> TypeAdapter<T> create(AdapterContext context, TypeRef<T> type);

    @Override
    default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The cast fails with ClassCastException when the Gson is not an AdapterContext.
        return create((AdapterContext) gson, new TypeRef<T>(type.getType()));
    }
}
