/*
 * Packs and unpacks 32-bit integers in 4-byte groups. They are little-endian when the order equals
 * BYTE_ORDER_INTEL and big-endian for any other value. A bounds-checked byte comparison sits
 * alongside them. readArray and the public parseInt both go through the private parseInt, and
 * toBytes is its inverse.
 */
package unnamed;

/**
 * Conversions between byte arrays and numbers in either TIFF byte order ('I' little-endian, 'M' big-endian),
 * shared by the TIFF field types.
 */
public class StreamBase implements ByteDecoder {

    /**
     * Returns false instead of throwing when either range runs past its array; otherwise it
     * compares length bytes one by one.
     */
    public static boolean startsWith(byte[] a, int aStart, byte[] b, int bStart, int length) {
        if (a.length < aStart + length || b.length < bStart + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aStart + i] != b[bStart + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads only the first four bytes of the array.
     */
    public final int parseInt(String name, byte[] bytes, int byteOrder) {
        return parseInt(bytes, 0, byteOrder);
    }

    public final int[] readArray(String name, byte[] bytes, int start, int count, int byteOrder) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Value i starts at start + 4i, so bytes needs at least start + 4 × count entries.
            values[i] = parseInt(bytes, start + i * 4, byteOrder);
        }
        return values;
    }

    public final byte[] toBytes(int[] values, int byteOrder) {
        byte[] bytes = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            int v = values[i];
            int at = i * 4;
            // Example: 0x01020304 is written 04 03 02 01 in the Intel order and 01 02 03 04
            // otherwise.
            if (byteOrder == BYTE_ORDER_INTEL) {
                bytes[at] = (byte) v;
                bytes[at + 1] = (byte) (v >> 8);
                bytes[at + 2] = (byte) (v >> 16);
                bytes[at + 3] = (byte) (v >> 24);
            } else {
                bytes[at] = (byte) (v >> 24);
                bytes[at + 1] = (byte) (v >> 16);
                bytes[at + 2] = (byte) (v >> 8);
                bytes[at + 3] = (byte) v;
            }
        }
        return bytes;
    }

    private static int parseInt(byte[] bytes, int start, int byteOrder) {
        // Masking with 0xff turns each signed byte into 0-255, so a byte such as 0xF0 does not
        // sign-extend into the higher bits.
        int b0 = 0xff & bytes[start];
        int b1 = 0xff & bytes[start + 1];
        int b2 = 0xff & bytes[start + 2];
        int b3 = 0xff & bytes[start + 3];
        if (byteOrder == BYTE_ORDER_INTEL) {
            return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        }
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }
}
