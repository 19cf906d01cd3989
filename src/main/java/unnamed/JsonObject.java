/*
 * Holds named JSON members in an AvlTreeMap keyed by name. Every put method funnels through
 * putValue, which stores JsonNull.INSTANCE for a null argument, so a member set to null is still
 * stored and counted. The typed getters cast the stored element and throw ClassCastException when
 * a member holds another element type.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
    private final AvlTreeMap<String,JsonElement> members = new AvlTreeMap<>();

    public JsonObject getObject(String memberName) {
        return (JsonObject) members.get(memberName);
    }

    public Set<String> keys() {
        return members.keySet();
    }

    public boolean has(String memberName) {
        return members.containsKey(memberName);
    }

    public int count() {
        return members.size();
    }

    @Override
    public boolean equals(Object other) {
        // Both equality and hashCode delegate to the members map, so the two agree.
        return other == this || other instanceof JsonObject && ((JsonObject) other).members.equals(members);
    }

    @Override
    public JsonElement copy() {
        return deepCopy();
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    public void putNumber(String name, Number number) {
        putValue(name, (number == null) ? JsonNull.INSTANCE : new JsonPrimitive(number));
    }

    /**
     * Returns the removed element, or null when no member had that name.
     */
    public JsonElement remove(String memberName) {
        return members.remove(memberName);
    }

    public void putValue(String name, JsonElement value) {
        members.put(name, (value == null) ? JsonNull.INSTANCE : value);
    }

    public void putBoolean(String name, Boolean bool) {
        putValue(name, (bool == null) ? JsonNull.INSTANCE : new JsonPrimitive(bool));
    }

    /**
     * Each member value is duplicated through its own copy method, while the same key strings are
     * reused.
     */
    public JsonObject deepCopy() {
        JsonObject result = new JsonObject();

        for (Map.Entry<String,JsonElement> entry : members.entrySet()) {
            result.putValue(entry.getKey(), entry.getValue().copy());
        }

        return result;
    }

    public Set<Map.Entry<String,JsonElement>> entries() {
        return members.entrySet();
    }

    public JsonPrimitive getPrimitive(String memberName) {
        return (JsonPrimitive) members.get(memberName);
    }

    public void putString(String name, String string) {
        putValue(name, (string == null) ? JsonNull.INSTANCE : new JsonPrimitive(string));
    }

    public JsonArray getArray(String memberName) {
        return (JsonArray) members.get(memberName);
    }

    public JsonElement getValue(String memberName) {
        return members.get(memberName);
    }

    public void putChar(String name, Character character) {
        putValue(name, (character == null) ? JsonNull.INSTANCE : new JsonPrimitive(character));
    }
}
