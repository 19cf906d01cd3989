/*
 * Holds an int value and an activeLow flag; pack squeezes a 24-bit color int into 15 bits plus a
 * flag bit, and writeTo copies value into a byte buffer.
 */
package unnamed;

public class PackedWord implements PackedRecord {

    public int value;
    public boolean activeLow;

    public PackedWord(int i) {
        this(i, false);
    }

    public boolean isActiveLow() {
        return this.activeLow;
    }

    public void setValue(int v) {
        this.value = v;
    }

    /**
     * Keeps the top five bits of each low byte: bits 3-7 go to 10-14, bits 11-15 to 5-9, bits
     * 19-23 to 0-4. E.g. 0x0000FF packs to 0x7C00, or 0xFC00 when activeLow is false.
     */
    public int pack(int i) {
        int c = i;
        int B = c >> 3;
        int G = c >> 11;
        int R = c >> 19;
        B &= 31;
        G &= 31;
        R &= 31;
        G <<= 5;
        B <<= 10;
        R |= G;
        R |= B;
        if (!this.activeLow) {
            R |= 32768;
        }
        return R;
    }

    public PackedWord(int i, boolean active) {
        this.value = i;
        this.activeLow = active;
    }

    public int getFlagMask() {
        return 32768;
    }

    public void setActiveLow(boolean b) {
        this.activeLow = b;
    }

    @Override
    public void writeTo(byte[] b) {
        char[] magic = {};
        for (int ix = 0; ix < magic.length; ix++) {
            b[ix] = (byte) magic[ix];
        }
        // Bytes 6 to 8 get value's bits 16-23, 8-15 and 0-7 and byte 9 its top byte, so b needs at
        // least ten elements.
        b[6] = (byte) (value >> 16 & 0xff);
        b[7] = (byte) (value >> 8 & 0xff);
        b[8] = (byte) (value & 0xff);
        b[9] = (byte) (value >>> 24);
    }

    public int getValue() {
        return this.value;
    }

}
