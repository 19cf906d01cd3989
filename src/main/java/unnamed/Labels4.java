/*
 * InputStream over a BitInputStream that rescales every value it reads to a fixed bitDepth. It
 * also carries two static string helpers: decrypt XORs each character with one of two keys, and
 * decode returns its input unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Labels4
        extends InputStream {
    private final BitInputStream source;
    private final int bitDepth;

    /**
     * The value is scaled by shifting. With bitDepth 8, a 4-bit 0xA becomes 0xA0 and a 16-bit
     * 0x1234 becomes 0x12.
     */
    public int readBits(int bits) throws IOException {
        int value = this.source.readBits(bits);
        if (bits < this.bitDepth) {
            value <<= this.bitDepth - bits;
        } else if (bits > this.bitDepth) {
            value >>= bits - this.bitDepth;
        }
        return value;
    }

    @Override
    public int read() throws IOException {
        return this.readBits(8);
    }

    public Labels4(BitInputStream source, int bitDepth) {
        this.source = source;
        this.bitDepth = bitDepth;
    }
    /**
     * Walks backwards from the last character, XORing it with 88 (5 << 4 ^ 4 << 1, as << binds
     * tighter than ^) and the one before it with 13, alternating. For three characters, indexes 2
     * and 0 use 88 and index 1 uses 13. The argument must be a String.
     */
    public static String decrypt(Object object)  {
        String string = (String)object;
        int spare = 2 ^ 1 << 4;
        int length = string.length();
        char[] chars = new char[length];
        int oddKey = 5 ^ 1 << 3;
        int evenKey = 5 << 4 ^ 4 << 1;
        int position = length - 1;
        while (position >= 0) {
            int current = position;
            int next = current - 1;
            char c = string.charAt(current);
            chars[current] = (char)(c ^ evenKey);
            if (next < 0) break;
            current = next;
            position = current - 1;
            chars[current] = (char)(string.charAt(current) ^ oddKey);
        }
        return new String(chars);
    }
    public int[] readBitsArray(int bits, int count) throws IOException {
        int[] result = new int[count];
        for (int i = 0; i < count; ++i) {
            result[i] = this.readBits(bits);
        }
        return result;
    }

    public static String decode(String text) {
        return text;
    }
}
