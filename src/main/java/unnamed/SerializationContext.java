package unnamed;

import java.lang.reflect.Type;

/**
 * Lets a custom serializer turn other values into JSON trees through the mapper.
 */
public interface SerializationContext {
    JsonElement serialize(Object value);

    /**
     * Uses the given type rather than the value's runtime class.
     */
    JsonElement serializeWithType(Object value, Type type);
}
