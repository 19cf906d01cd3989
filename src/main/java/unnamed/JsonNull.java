/*
 * Marks the JSON null value with one shared instance. Every JsonNull equals every other, and all
 * share one hash.
 */
package unnamed;

/**
 * The JSON null value.
 */
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public JsonNull deepCopy() {
        // Both copies return the shared instance, since the class has no state to copy.
        return INSTANCE;
    }

    @Override
    public JsonNull copy() {
        return INSTANCE;
    }

    @Override
    public int hashCode() {
        // The class hash is used, so any JsonNull instance hashes alike, as equals requires.
        return JsonNull.class.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof JsonNull;
    }
}
