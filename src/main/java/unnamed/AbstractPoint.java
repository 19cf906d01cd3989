package unnamed;

/**
 * A stand-in record that an event reader hands on for a cell, row or row end the file does not hold:
 * it has no id of its own and is never written.
 */
public abstract class AbstractPoint extends SerializableBlock {

    protected AbstractPoint() {
    }

    public final short getTag() {
        return -1;
    }

    public final int getLength() {
        throw new IllegalStateException("A stand-in record has no size");
    }

    public int writeAt(int offset, byte[] data) {
        throw new IllegalStateException("A stand-in record is never written");
    }
}
