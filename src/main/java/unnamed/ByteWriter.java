/*
 * Static helpers decoding and encoding little-endian integers and doubles at array offsets, lowest
 * byte first; wider readers build on readInt, writers on writeShort, and one reader first fills
 * four bytes from a stream.
 */
package unnamed;

/**
 * Reads little-endian numbers from byte arrays.
 */
public class ByteWriter {

    /**
     * The cast keeps the sign: bytes 0xFE 0xFF give -2, which readUShort masks to 65534.
     */
    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
    }

    public static int readUShort(byte[] data, int offset) {
        return readShort(data, offset) & 0xFFFF;
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    public static int getInt(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static long readUnsignedInt(byte[] data, int offset) {
        return readInt(data, offset) & 0xFFFFFFFFL;
    }

    public static long readUInt(byte[] data, int offset) {
        return readUnsignedInt(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        // The low half is masked so its sign bit doesn't fill the high 32 bits that the shifted
        // second int supplies.
        return (readInt(data, offset) & 0xFFFFFFFFL) | ((long) readInt(data, offset + 4) << 32);
    }

    public static long getLong(byte[] data, int offset) {
        return readLong(data, offset);
    }

    public static double readDouble(byte[] data, int offset) {
        return Double.longBitsToDouble(readLong(data, offset));
    }

    // The unsigned value of a little-endian short held in a two-byte array.
    public static int toInt(byte[] data) {
        return readUShort(data, 0);
    }

    public static void writeShort(byte[] data, int offset, int value) {
        // Only the low 16 bits of value are stored; the byte casts drop the rest.
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }

    public static void writeInt(byte[] data, int offset, int value) {
        writeShort(data, offset, value);
        writeShort(data, offset + 2, value >>> 16);
    }

    // A little-endian int from a stream
    public static int readInt(java.io.InputStream in) throws java.io.IOException {
        byte[] b = new byte[4];
        // Anything but a full four-byte read raises EOFException rather than decoding a partial
        // int.
        if (StreamUtil.readFully(in, b) != 4) {
            throw new java.io.EOFException("Not enough data for an int");
        }
        return readInt(b, 0);
    }
}
