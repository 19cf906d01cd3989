package unnamed;

/**
 * Makes the type adapter for the types it knows; gives null for the others.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
