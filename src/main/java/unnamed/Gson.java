package unnamed;

/**
 * What a {@link TypeAdapterFactory} asks of the mapper: the adapter of another type.
 * {@link JsonMapper} is the mapper.
 */
public interface Gson {
    <T> TypeAdapter<T> getAdapter(TypeToken<T> type);
}
