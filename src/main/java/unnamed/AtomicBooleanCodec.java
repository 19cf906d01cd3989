/*
 * Serializes an AtomicBoolean as a single boolean, writing the value it holds at write time and
 * reading it back into a new AtomicBoolean.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanCodec extends TypeAdapter<AtomicBoolean> {

    @Override
    public void writeValue(DataOutput out, AtomicBoolean value)
            throws IOException {
        out.writeBoolean(value.get());
    }

    @Override
    public AtomicBoolean readValue(DataInput in) throws IOException {
        return new AtomicBoolean(in.readBoolean());
    }
}
