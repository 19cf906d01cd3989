/*
 * Reads and writes Number values: writeValue delegates to writeNumber, and readValue consumes a
 * NULL token as null or otherwise narrows a double to a Float.
 */
package unnamed;

import java.io.IOException;

public class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public void writeValue(final DataOutput out, final Number value) throws IOException {
        out.writeNumber(value);
    }

    @Override
    public Number readValue(final DataInput in) throws IOException {
        if (in.peekKind() == KindEnum.NULL) {
            in.consumeNull();
            return null;
        }
        return (float)in.readDouble();
    }
}
