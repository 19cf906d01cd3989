/*
 * Reads a Boolean from a JSON null, string or boolean token, and writes one back through the
 * writer's value method.
 */
package unnamed;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {

  @Override
  public Boolean readValue(DataInput objectReader) throws IOException {
    KindEnum peek = objectReader.peek();
    if (peek == KindEnum.NULL) {
      objectReader.nextNull();
      return null;
    }
    if (peek == KindEnum.STRING) {
      // Boolean.parseBoolean yields true only for "true" in any letter case; every other string
      // yields false.
      return Boolean.parseBoolean(objectReader.nextString());
    }
    return objectReader.nextBoolean();
  }

  @Override
  public void writeValue(DataOutput jsonWriter, Boolean value) throws IOException {
    jsonWriter.value(value);
  }
}
