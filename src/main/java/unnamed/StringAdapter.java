/*
 * Reads a string token, returning null for a null token and "true" or "false" for a boolean, and
 * writes strings unchanged.
 */
package unnamed;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String> {
    @Override
    public String readValue(DataInput in) throws IOException {
        KindEnum peek = in.peek();
        if (peek == KindEnum.NULL) {
            // The null token must be consumed so the reader moves past it.
            in.nextNull();
            return null;
        }
        /* booleans are returned in their string form */
        if (peek == KindEnum.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        return in.nextString();
    }

    @Override
    public void writeValue(DataOutput out, String value) throws IOException {
        out.value(value);
    }
}
