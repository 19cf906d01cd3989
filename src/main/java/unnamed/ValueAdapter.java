/*
 * Converts JSON trees to and from stream tokens by recursion. writeValue walks an element and
 * emits null, primitive, array or object tokens. readValue peeks at the next token and builds the
 * matching element, recursing into arrays and objects until hasNext is false.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Writes and reads JSON tree values.
 */
public class ValueAdapter extends TypeAdapter<JsonElement> {

  @Override
  public void writeValue(DataOutput out, JsonElement value) throws IOException {
    // A Java null and a JSON null element are both written as a null token.
    if (value == null || value.isJsonNull()) {
      out.nullValue();
    } else if (value.isJsonPrimitive()) {
      JsonPrimitive primitive = value.getAsJsonPrimitive();
      // Primitives are tested as number, then boolean, and anything else is written as a string.
      if (primitive.isNumber()) {
        out.value(primitive.getAsNumber());
      } else if (primitive.isBoolean()) {
        out.value(primitive.getAsBoolean());
      } else {
        out.value(primitive.getAsString());
      }
    } else if (value.isJsonArray()) {
      out.beginArray();
      for (JsonElement e : value.getAsJsonArray()) {
        writeValue(out, e);
      }
      out.endArray();
    } else if (value.isJsonObject()) {
      out.beginObject();
      for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entries()) {
        out.name(e.getKey());
        writeValue(out, e.getValue());
      }
      out.endObject();
    } else {
      // Reached only by elements that are none of null, primitive, array or object.
      throw new IllegalArgumentException(Wrapper.decode("") + value.getClass());
    }
  }

  /**
   * Reads one JSON value (array, object, string, number, boolean or null)
   * and converts it to a tree value.
   *
   * @param in reader, not null
   * @return tree equivalent of the JSON value
   * @throws IOException if reading fails
   */
  @Override
  public JsonElement readValue(DataInput in) throws IOException {
    JsonElement obj;
    switch (in.peek()) {

      case NUMBER:
        // The number's text is read with nextString and wrapped in StringValue2, so no numeric
        // conversion happens on read.
        String str = in.nextString();
        obj = new JsonPrimitive(new StringValue2(str));
        break;

      case BOOLEAN:
        boolean bool = in.nextBoolean();
        obj = new JsonPrimitive(Boolean.valueOf(bool));
        break;

      case STRING:
        String number = in.nextString();
        obj = new JsonPrimitive(number);
        break;

      case NULL:
        in.nextNull();
        obj = JsonNull.INSTANCE;
        break;

      case BEGIN_ARRAY:
        JsonArray array = new JsonArray();
        in.beginArray();
        // An empty array or object yields an empty element, since hasNext is false at once.
        while (in.hasNext()) {
          array.addValue(readValue(in));
        }
        in.endArray();
        obj = array;
        break;

      case BEGIN_OBJECT:
        JsonObject object = new JsonObject();
        in.beginObject();
        while (in.hasNext()) {
          object.putValue(in.nextName(), readValue(in));
        }
        in.endObject();
        obj = object;
        break;

      // Any other token kind is rejected.
      default:
        throw new IllegalArgumentException();

    }
    return obj;
  }

}
