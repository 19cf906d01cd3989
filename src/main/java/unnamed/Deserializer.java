package unnamed;

import java.lang.reflect.Type;

/**
 * Interface for deserialization of a type.
 *
 * @param <T> the type for which the deserializer is being defined
 */
public interface Deserializer<T> {

  /**
   * Deserializes the given element into a value of the specified type.
   *
   * @param json The data being deserialized
   * @param typeOfT The type of the Object to deserialize to
   * @param context deserialization context
   * @return a deserialized object of the specified type typeOfT
   * @throws ParseFailure if the data cannot be deserialized
   */
  public T deserialize(final JsonElement json, final Type typeOfT,
      final DeserializationContext context) throws ParseFailure;
}
