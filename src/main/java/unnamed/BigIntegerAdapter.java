/*
 * Converts BigInteger values to and from the stream. Writing hands the value to the writer.
 * Reading accepts a null token or parses the next string as a decimal integer.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter<BigInteger> {
  @Override
  public void writeValue(DataOutput writer, BigInteger value) throws IOException {
    writer.value(value);
  }

  @Override
  public BigInteger readValue(DataInput reader) throws IOException {
    if (reader.peek() == KindEnum.NULL) {
      reader.skipValue();
      return null;
    }
    try {
      String intStr = reader.nextString();
      return new BigInteger(intStr);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
