/*
 * Static writers that put values out byte by byte, least significant byte first. The wider writers
 * are built on writeInt, and the Guid writer goes through a temporary array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes little-endian numbers and class ids to a stream; each method returns the number of bytes written.
 */
public class Streams {

    public static int writeShort(OutputStream out, short n) throws IOException {
        out.write(n & 0xFF);
        out.write((n >>> 8) & 0xFF);
        return 2;
    }

    /**
     * For 0x12345678 the bytes written are 78 56 34 12.
     */
    public static int writeInt(OutputStream out, int n) throws IOException {
        out.write(n & 0xFF);
        out.write((n >>> 8) & 0xFF);
        out.write((n >>> 16) & 0xFF);
        out.write((n >>> 24) & 0xFF);
        return 4;
    }

    public static int writeInteger(OutputStream out, int n) throws IOException {
        return writeInt(out, n);
    }

    public static int writeOffset(OutputStream out, int offset) throws IOException {
        return writeInt(out, offset);
    }

    /**
     * Only the low 32 bits are kept, so 0x100000005 is written as 5.
     */
    public static int writeUnsignedInt(OutputStream out, long n) throws IOException {
        return writeInt(out, (int) (n & 0xFFFFFFFFL));
    }

    /**
     * The low word goes first, then the high word, shifted down without sign extension, so the
     * whole value is little-endian.
     */
    public static int writeLongValue(OutputStream out, long n) throws IOException {
        writeInt(out, (int) n);
        writeInt(out, (int) (n >>> 32));
        return 8;
    }

    public static int writeDoubleValue(OutputStream out, double n) throws IOException {
        return writeLongValue(out, Double.doubleToLongBits(n));
    }

    public static int writeGuid(OutputStream out, Guid n) throws IOException {
        byte[] b = new byte[Guid.LENGTH];
        n.writeTo(b, 0);
        out.write(b, 0, b.length);
        return b.length;
    }
}
