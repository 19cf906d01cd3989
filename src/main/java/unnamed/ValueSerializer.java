/*
 * TypeAdapter for Class values that supports neither direction. Reading always throws
 * UnsupportedOperationException. Writing throws one whose message includes the given class's name,
 * while a null value throws NullPointerException instead.
 */
package unnamed;

import java.io.IOException;

public class ValueSerializer extends TypeAdapter<Class> {
    @Override
    public Class readValue(DataInput reader) throws IOException {
        throw new UnsupportedOperationException(com.drew.metadata.aUX.l((Object) ""));
    }

    @Override
    public void writeValue(DataOutput dataOutput, Class value) throws IOException {
        throw new UnsupportedOperationException(com.drew.metadata.aUX.l((Object) "") + value.getName()
                + ErrorMessages5.decodeString(""));
    }
}
