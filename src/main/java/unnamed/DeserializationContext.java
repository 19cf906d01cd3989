package unnamed;

import java.lang.reflect.Type;

/**
 * Lets a {@link Deserializer} turn parts of a JSON tree into values through the mapper.
 */
public interface DeserializationContext {
    <R> R deserialize(JsonElement element, Type type) throws ParseFailure;
}
