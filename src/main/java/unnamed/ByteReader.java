/*
 * Reads little-endian unsigned values from a byte array at a moving cursor, with no bounds check
 * beyond what array access throws. readWrapped, readInt(reader, n) and readLongAt stitch together
 * a value whose first bytes lie in another reader's array at that reader's position and whose
 * remaining bytes lie at the start of this array. Afterwards they leave this cursor just past
 * those remaining bytes. decodeString is a static helper that does not touch the cursor.
 */
package unnamed;

public final class ByteReader {

    private final byte[] data;
    private int position;
    /**
     * The constructor sets this to the array length; remaining() is measured against it, but the
     * read methods never consult it.
     */
    private int limit;
    
    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public int readUnsignedShort() {
        int i = position;
        int b0 = data[i++] & 0xff;
        int b1 = data[i++] & 0xff;
        position = i;
        // Little-endian order: bytes 0x34 then 0x12 give 0x1234.
        return (b1 << 8) + (b0 << 0);
    }

    /**
     * Takes the low byte from the last element of the other reader's array and the high byte from
     * this reader's cursor, and advances only this cursor.
     */
    public int readShortFromEnd(ByteReader reader) {
        int i = reader.data.length - 1;
        int b0 = reader.data[i++] & 0xff;
        int b1 = data[position++] & 0xff;
        return (b1 << 8) + (b0 << 0);
    }

    public void readBytes(byte[] dst, int offset, int length) {
        // arraycopy throws before the cursor moves if the ranges are out of bounds, so position is
        // unchanged on failure.
        System.arraycopy(data, position, dst, offset, length);
        position += length;
    }

    // Reverses the XOR masking applied to string constants.
    public static String decodeString (Object input) {
        int unusedKey = 5 << 3 ^ (3 ^ 5);
        String text = (String) input;
        int length = text.length();
        char[] chars = new char[length];
        int alternateKey = (2 ^ 5) << 4;
        int index = length - 1;
        int trailingKey = (3 ^ 5) << 4 ^ 3 << 1;
        // Walks backward from the last character, XORing characters alternately with trailingKey
        // and alternateKey. For an odd length the first character gets trailingKey; for an even
        // length it gets alternateKey.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ trailingKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }

    private void readWrapped(ByteReader reader, int bytesAtEnd, byte[] dst) {
        System.arraycopy(reader.data, reader.position, dst, 0, bytesAtEnd);
        // For example, an 8-byte dst with bytesAtEnd 3 takes 3 bytes from the other reader at its
        // position and 5 bytes from indexes 0 to 4 of this array, leaving position at 5; the other
        // reader's position does not move.
        int bytesAtStart = dst.length - bytesAtEnd;
        System.arraycopy(data, 0, dst, bytesAtEnd, bytesAtStart);
        position = bytesAtStart;
    }

    public long readLongAt(ByteReader reader, int nextSegmentAddress) {
        byte[] dst = new byte[8];
        readWrapped(reader, nextSegmentAddress, dst);
        int b0 = dst[0] & 0xff;
        int b1 = dst[1] & 0xff;
        int b2 = dst[2] & 0xff;
        int b3 = dst[3] & 0xff;
        int b4 = dst[4] & 0xff;
        int b5 = dst[5] & 0xff;
        int b6 = dst[6] & 0xff;
        int b7 = dst[7] & 0xff;
        // Byte 0 is the least significant; the upper bytes are widened to long before shifting so
        // they land in the high bits.
        return ((long)b7 << 56) +
              ((long)b6 << 48) +
              ((long)b5 << 40) +
              ((long)b4 << 32) +
              ((long)b3 << 24) +
              (b2 << 16) +
              (b1 << 8) +
              (b0 << 0);
    }

    public int readInt(ByteReader reader, int bytesAtEnd) {
        byte[] dst = new byte[4];
        readWrapped(reader, bytesAtEnd, dst);
        int b0 = dst[0] & 0xff;
        int b1 = dst[1] & 0xff;
        int b2 = dst[2] & 0xff;
        int b3 = dst[3] & 0xff;
        // b3 << 24 can set the sign bit, so the result may be negative.
        return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
    }

    public long readLong() {
        int i = position;
        int b0 = data[i++] & 0xff;
        int b1 = data[i++] & 0xff;
        int b2 = data[i++] & 0xff;
        int b3 = data[i++] & 0xff;
        int b4 = data[i++] & 0xff;
        int b5 = data[i++] & 0xff;
        int b6 = data[i++] & 0xff;
        int b7 = data[i++] & 0xff;
        position = i;
        return ((long)b7 << 56) +
              ((long)b6 << 48) +
              ((long)b5 << 40) +
              ((long)b4 << 32) +
              ((long)b3 << 24) +
              (b2 << 16) +
              (b1 << 8) + (b0 << 0);
    }

    public int remaining() {
        return limit - position;
    }

    public int readIntLE() {
        int i = position;
        int b0 = data[i++] & 0xff; //little endian, 1st is LSB
        int b1 = data[i++] & 0xff;
        int b2 = data[i++] & 0xff;
        int b3 = data[i++] & 0xff;
        position = i;
        return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
    }

    /**
     * Reads start at offset, while limit covers the whole array regardless of offset.
     */
    public ByteReader(byte[] src, int offset) {
        data = src;
        position = offset;
        limit = data.length;
    }

}
