package unnamed;

import java.io.IOException;

public class BooleanAdapter extends ValueAdapter<Boolean> {

  @Override
  public Boolean read(TokenInput objectReader) throws IOException {
    TokenKind peek = objectReader.peek();
    if (peek == TokenKind.NULL) {
      objectReader.nextNull();
      return null;
    }
    if (peek == TokenKind.STRING) {
      return Boolean.parseBoolean(objectReader.nextString());
    }
    return objectReader.nextBoolean();
  }

  @Override
  public void write(TokenOutput jsonWriter, Boolean value) throws IOException {
    jsonWriter.value(value);
  }
}
