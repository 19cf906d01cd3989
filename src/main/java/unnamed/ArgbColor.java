/*
 * Holds one 32-bit ARGB colour and its four 8-bit channels, with equality and hashing both taken
 * from the packed value alone.
 */
package unnamed;

public class ArgbColor {

    public final int alpha;
    public final int blue;
    public final int green;
    public final int red;
    public final int value;
    public int tag = 0; // to be used as you will.

    public int hashCode() {
        return value;
    }

    public boolean equals(Object obj) {
        return ((ArgbColor) obj).value == value;
    }

    public ArgbColor(int value) {
        this.value = value;
        // The mask drops the sign extension from the arithmetic shift, so 0x80FF4020 gives alpha
        // 128, red 255, green 64 and blue 32.
        this.alpha = (value >> 24) & 255;
        this.red = (value >> 16) & 0xff;
        this.green = (value >> 8) & 0xff;
        this.blue = (value >> 0) & 0xff;
    }
}
