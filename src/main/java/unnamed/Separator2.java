/*
 * Iterates over any Java array through java.lang.reflect.Array, so primitive arrays work too, with
 * elements returned boxed. It also carries static string helpers, two of which return their input
 * unchanged.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class Separator2 implements Iterator<Object> {
    private int position = 0;
    private final Object array;

    public Object next() {
        // Callers must check hasNext first; past the end, Array.get throws
        // ArrayIndexOutOfBoundsException.
        int index = this.position;
        this.position = index + 1;
        return Array.get(this.array, index);
    }

    public boolean hasNext() {
        return this.position < Array.getLength(this.array);
    }

    /**
     * Decodes a string by XOR-ing its characters, walking from the end,
     * alternately with two keys.
     */
    public static String xorString(Object enc) {
        char[] result;
        String encText = (String) enc;
        int high = 5 << 4;
        int low = 5 << 1;
        int unusedKey = high ^ low;
        int pos;
        int len = encText.length();
        result = new char[len];
        int evenKey = 2;
        int next = pos = len - 1;
        int base = 5;
        int mixed = 2 ^ base;
        int shifted = mixed << 4;
        int lowBits = 1 << 1;
        int oddKey = shifted ^ lowBits;
        // Keys alternate from the end: for length 3, index 2 uses oddKey, index 1 evenKey and
        // index 0 oddKey; an empty string skips the loop and returns empty.
        while (next >= 0) {
            int index = pos;
            char ch = encText.charAt(index);
            pos--;
            result[index] = (char) (ch ^ oddKey);
            if (pos < 0) {
                break;
            }
            int otherIndex = pos;
            pos--;
            result[otherIndex] = (char) (encText.charAt(otherIndex) ^ evenKey);
            next = pos;
        }
        return new String(result);
    }

    public Separator2(Object array) {
        // A non-array argument is rejected here; a null argument throws NullPointerException from
        // getClass.
        if (array.getClass().isArray()) {
            this.array = array;
        } else {
            throw new IllegalArgumentException(Strings.decodeString(""));
        }
    }

    public void remove() {
        throw new UnsupportedOperationException(UmList.decodeString(""));
    }

    public static String decode(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }
}
