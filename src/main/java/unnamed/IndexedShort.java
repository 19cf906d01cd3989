/*
 * Holds one short tied to a byte-array position, with ByteWriter handling the byte order. The
 * value is loaded from the array or from two stream bytes, and written back to the same index. The
 * index is fixed at construction, and only its lower bound is checked there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A little-endian short at a fixed index of a byte array.
 */
public class IndexedShort implements Loader {
    private final int index;

    private short value;

    public IndexedShort(int index) throws ArrayIndexOutOfBoundsException {
        // Only negative indexes are rejected here; an index past the array's end fails later, when
        // load or writeTo touches it.
        if (index < 0) throw new ArrayIndexOutOfBoundsException(index);
        this.index = index;
    }

    public IndexedShort(int index, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this(index);
        load(theArray);
    }

    public IndexedShort(int index, short value, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this(index);
        setAndWrite(value, theArray);
    }

    public void setAndWrite(short value, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this.value = value;
        writeTo(theArray);
    }

    @Override
    public void load(byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this.value = ByteWriter.readShort(theArray, index);
    }

    @Override
    public void load(InputStream in) throws IOException, ProtocolException {
        byte[] b = new byte[2];
        // Fewer than two bytes gives an unchecked BufferUnderflowException, not an IOException.
        if (StreamUtil.readFully(in, b) != 2) throw new java.nio.BufferUnderflowException();
        this.value = ByteWriter.readShort(b, 0);
    }

    @Override
    public void writeTo(byte[] theArray) throws ArrayIndexOutOfBoundsException {
        ByteWriter.writeShort(theArray, index, value);
    }

    public short getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
