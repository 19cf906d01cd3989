/*
 * Implements every writer method as a no-op; writeUnsigned returns this instance, so chained calls
 * keep going to the same discarding sink.
 */
package unnamed;

/**
 * A no-op {@link DataWriter} that discards all data written to it.
 */
public final class NullDataOutput implements DataWriter {

    @Override
    public void writeDouble(double value) {
    }

    @Override
    public void write(byte[] bytes) {
    }

    @Override
    public DataSink writeUnsigned(int value) {
        return this;
    }

    @Override
    public void writeLong(long value) {
    }

    @Override
    public void writeShortValue(int pValue) {
    }

    @Override
    public void writeInt(int value) {
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
    }

    @Override
    public void writeByteValue(int pValue) {
    }
}
