/*
 * Wraps an int mask together with the count of its trailing zero bits, so it can test, set, clear,
 * extract or replace the masked field of a value. The short and byte variants widen their argument
 * to int, apply the int operation and cast the result back. It also has a static text helper that
 * is independent of the mask.
 */
package unnamed;

public class BitMask
{
    private final int mask;
    private final int shift;

    public boolean isSet(int value) {
        // isSet needs every mask bit to be set, while intersects needs any one of them. With mask
        // 0x30 and value 0x10, isSet is false and intersects is true.
        return (value & this.mask) == this.mask;
    }

    public byte clearByte(byte value) {
        return (byte)this.clearBits(value);
    }

    public BitMask(int mask) {
        this.mask = mask;
        // shift is the number of trailing zero bits in the mask
        int remaining;
        int count = 0;
        // The remaining != 0 test keeps a zero mask from looping forever and gives it a shift of
        // 0. For mask 0x30 the value goes 0x30, 0x18, 0x0C, 0x06, 0x03, so shift is 4.
        for(remaining = mask; remaining != 0 && (remaining & 1) == 0; remaining >>= 1) {
            ++count;
        }

        this.shift = count;
    }

    public byte applyByte(byte value, boolean enabled) {
        return enabled ? this.setByte(value) : this.clearByte(value);
    }

    public boolean intersects(int value) {
        return (value & this.mask) != 0;
    }

    public short clearShort(short value) {
        return (short)this.clearBits(value);
    }

    public short setShort(short value) {
        return (short)this.setMask(value);
    }

    public short replaceShort(short value, short bits) {
        return (short)this.replaceBits(value, bits);
    }

    public byte setByte(byte value) {
        return (byte)this.setMask(value);
    }

    public int setMask(int value) {
        return value | this.mask;
    }

    public int maskBits(int value) {
        return value & this.mask;
    }

    public int apply(int value, boolean enabled) {
        return enabled ? this.setMask(value) : this.clearBits(value);
    }

    public short applyShort(short value, boolean enabled) {
        return enabled ? this.setShort(value) : this.clearShort(value);
    }

    public int extractValue(int value) {
        // With mask 0x30 and value 0x25, 0x25 & 0x30 = 0x20, and shifting right by 4 gives 2.
        // Because >> is arithmetic, a mask that includes bit 31 yields a sign-extended result.
        return this.maskBits(value) >> this.shift;
    }

    public int replaceBits(int value, int bits) {
        // Groups as (value & ~mask) | ((bits << shift) & mask), so bits wider than the field are
        // cut off. With mask 0x30, value 0xFF and bits 5: 0xCF | (0x50 & 0x30) = 0xDF.
        return value & ~this.mask | bits << this.shift & this.mask;
    }

    public short extractShort(short value) {
        return (short)this.extractValue(value);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decodeText(Object encoded) {
        // Casts the argument to String, so a non-String argument throws ClassCastException.
        Object source = encoded;
        int spareKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        String text;
        int length = (text = (String) source).length();
        char[] chars = new char[length];
        int evenKey = (3 ^ 5) << 4 ^ 2 << 1;
        int index;
        int cursor = index = length - 1;
        int oddKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        // Each pass handles two characters. The last character, and every second one before it,
        // use oddKey; the characters in between use evenKey. Each result keeps its position, so
        // the output has the same length as the input.
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = text.charAt(position);
            index--;
            chars[position] = (char) (current ^ oddKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            chars[nextPosition] = (char) (text.charAt(nextPosition) ^ evenKey);
        }
        return new String(chars);
    }

    public short maskShort(short value) {
        return (short)this.maskBits(value);
    }

    public int clearBits(int value) {
        return value & ~this.mask;
    }
}
