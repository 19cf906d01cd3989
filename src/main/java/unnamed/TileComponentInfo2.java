/*
 * Immutable value holding a tile index, an origin x and y, a component number, a flags byte and a
 * last marker, set once by the constructor and read through getters, with four byte constants 0 to
 * 3 alongside. Three static string helpers follow: decodeString XORs characters with two
 * alternating keys, and decode and unscramble return their argument unchanged.
 */
package unnamed;

public class TileComponentInfo2 {
    private short tileIndex;

    private short originX;

    private short tileComponent;

    private short originY;

    private byte flags;

    private boolean last = false;

    public static final byte KIND_TWO = 2;

    public static final byte KIND_NONE = 0;

    public static final byte KIND_THREE = 3;

    public static final byte KIND_ONE = 1;


    public short getTileIndex() {
        return tileIndex;
    }

    public byte getFlags() {
        return flags;
    }

    /**
     * Same back-to-front alternation as PixelLayout.decodeString, with its own keys; applying it
     * twice restores the input.
     */
    public static String decodeString(Object object) {
        Object source = object;
        int baseKey = 5 << 3;
        String string = (String) source;
        int length = string.length();
        char[] chars = new char[length];
        int otherKey = (5 << 3) ^ (3 ^ 5);
        int index = length - 1;
        int lastKey = ((3 ^ 5) << 3) ^ 5;
        // chars are xored from the end, alternating between two keys
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public boolean isLast() {
        return last;
    }

    public short getOriginX() {
        return originX;
    }

    public short getOriginY() {
        return originY;
    }

    /**
     * Argument order interleaves the fields: tile index, origin x, component, origin y, flags,
     * last.
     */
    public TileComponentInfo2(short tileIndex, short originX, short tileComponent, short originY, byte flags, boolean last) {
        this.tileIndex = tileIndex;
        this.originX = originX;
        this.tileComponent = tileComponent;
        this.originY = originY;
        this.flags = flags;
        this.last = last;
    }

    public short getTileComponent() {
        return tileComponent;
    }

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
