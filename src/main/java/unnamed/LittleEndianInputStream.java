/*
 * Reads primitive values from a wrapped stream in little-endian order, least significant byte
 * first, pulling one byte at a time from in.read(). An IOException from the underlying stream is
 * rethrown as an unchecked RuntimeException, and end of stream is also reported as a
 * RuntimeException through checkNotEof. The long, int and unsigned short readers build their
 * values by shifting the bytes they read. The signed short, byte and double readers are built on
 * those readers.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LittleEndianInputStream extends FilterInputStream implements Input2 {

    public void readFully(byte[] b) {
        readFully(b, 0, b.length);
    }

    public short readShort() {
        // The cast keeps the low 16 bits, so bytes FF FF read as 65535 unsigned and become -1
        // here.
        return (short) readUnsignedShort();
    }

    public long readLong() {
        int i1;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        try {
            i1 = in.read();
            i2 = in.read();
            i3 = in.read();
            i4 = in.read();
            i5 = in.read();
            i6 = in.read();
            i7 = in.read();
            i8 = in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Valid bytes are 0..255 and only end of stream gives -1, so the OR of all eight is
        // negative only when at least one read hit the end. A single check therefore covers every
        // byte.
        checkNotEof(i1 | i2 | i3 | i4 | i5 | i6 | i7 | i8);

        // The first byte read is the lowest. For example, bytes 01 02 followed by six zero bytes
        // give 0x0201 = 513.
        return (((long) i8) << 56)
                + (((long) i7) << 48)
                + (((long) i6) << 40)
                + (((long) i5) << 32)
                + (((long) i4) << 24)
                + (((long) i3) << 16)
                + (((long) i2) << 8)
                + (((long) i1) << 0);
    }

    public int readUnsignedShort() {
        int i1;
        int i2;
        try {
            i1 = in.read();
            i2 = in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        checkNotEof(i1 | i2);

        // Example: bytes 34 12 give 0x1234 = 4660. The result is always in 0..65535.
        return (i2 << 8)
                + (i1 << 0);
    }

    public LittleEndianInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public int readInt() {
        int i1;
        int i2;
        int i3;
        int i4;
        try {
            i1 = in.read();
            i2 = in.read();
            i3 = in.read();
            i4 = in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        checkNotEof(i1 | i2 | i3 | i4);

        // The highest byte is shifted into the sign bit, so bytes 00 00 00 80 give
        // Integer.MIN_VALUE as a signed int.
        return (i4 << 24)
                + (i3 << 16)
                + (i2 << 8)
                + (i1 << 0);
    }

    @Override
    public int available() {
        try {
            return super.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every reader calls this check on the value or combined value it got back from read().
     */
    private static void checkNotEof(int val) {
        if (val < 0) {
            throw new RuntimeException(Messages2.decode(""));
        }
    }

    public byte readByte() {
        return (byte) readUnsignedByte();
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    /**
     * Bytes are stored as they arrive. If the stream ends partway, the bytes already read stay in
     * b and the exception is thrown at the first missing byte.
     */
    public void readFully(byte[] b, int off, int len) {
        int endOff = off + len;
        int i = off;
        while (i < endOff) {
            int val;
            try {
                val = in.read();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            checkNotEof(val);
            b[i] = (byte) val;
            i++;
        }
    }

    public int readUnsignedByte() {
        int val;
        try {
            val = in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        checkNotEof(val);
        return val;
    }
}
