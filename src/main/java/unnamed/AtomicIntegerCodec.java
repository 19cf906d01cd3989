/*
 * Codec that stores an AtomicInteger as a single int, reading it into a new AtomicInteger and
 * writing its current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@code TypeAdapter} that reads and writes {@code AtomicInteger}s
 * as {@code int}s.
 */
public class AtomicIntegerCodec extends TypeAdapter<AtomicInteger> {
    public AtomicIntegerCodec() {}

    @Override
    public AtomicInteger readValue(DataInput in) throws IOException {
        try {
            return new AtomicInteger(in.readInt());
        } catch (NumberFormatException e) {
            // The number error is rethrown as a JsonSyntaxException, so callers handle one syntax
            // error type.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void writeValue(DataOutput out, AtomicInteger value) throws IOException {
        out.writeInt(value.get());
    }
}
