/*
 * Stores a 16-byte identifier and converts it to and from a byte layout in which the first four
 * bytes are reversed, the next two pairs are each swapped, and the last eight stay in place.
 * readFrom and writeTo apply the same permutation, so writing and then reading back at the same
 * offset gives the same bytes. Equality and hashing use the byte contents, and toString prints the
 * bytes in storage order as dashed hex groups.
 */
package unnamed;

public class Guid {

    public int getLength() {
        return LENGTH;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Copies into the existing array, so newBytes needs at least bytes.length entries; getBytes
     * hands out that same array, not a copy.
     */
    public void setBytes(byte[] newBytes) {
        for (int i = 0; i < this.bytes.length; i++) {
            this.bytes[i] = newBytes[i];
        }
    }

    public Guid(byte[] data, int offset) {
        readFrom(data, offset);
    }

    public Guid() {
        bytes = new byte[LENGTH];
        for (int i = 0; i < LENGTH; i++) {
            bytes[i] = 0;
        }
    }

    // XORs the characters from the end, alternating between two keys.
    public static String unscramble(Object o) {
        // The last character always uses firstKey and the one before it secondKey, alternating
        // backward. Because XOR undoes itself, unscrambling a result again returns the input. A
        // non-String argument throws ClassCastException.
        String s = (String) o;
        int len = s.length();
        char chars[] = new char[len];
        int secondKey = (3 ^ 5) << 4 ^ 5;
        int firstKey = 1 << 3 ^ (3 ^ 5);
        int ch = len - 1;
        while (ch >= 0) {
            chars[ch] = (char) (s.charAt(ch) ^ firstKey);
            ch--;
            if (ch < 0) {
                break;
            }
            chars[ch] = (char) (s.charAt(ch) ^ secondKey);
            ch--;
        }
        return new String(chars);
    }

    public void writeTo(byte[] data, int offset) throws ArrayStoreException {
        if (data.length < LENGTH) {
            throw new ArrayStoreException(jj2000.j2k.util.cON
                    .l("") + data.length + "");
        }
        int pos = 0;
        // Example: stored bytes b0 to b15 are written starting at offset as b3 b2 b1 b0 b5 b4 b7
        // b6, then b8 to b15 unchanged.
        data[pos++ + offset] = bytes[3];
        data[pos++ + offset] = bytes[2];
        data[pos++ + offset] = bytes[1];
        data[pos++ + offset] = bytes[0];
        data[pos++ + offset] = bytes[5];
        data[pos++ + offset] = bytes[4];
        data[pos++ + offset] = bytes[7];
        data[pos++ + offset] = bytes[6];
        for (int i = 8; i < LENGTH; i++) {
            data[pos++ + offset] = bytes[i];
        }
    }

    public byte[] readFrom(byte[] data, int offset) {
        // Replaces the array instead of filling it, so an array obtained earlier from getBytes no
        // longer follows this object.
        bytes = new byte[LENGTH];
        bytes[0] = data[3 + offset];
        bytes[1] = data[2 + offset];
        bytes[2] = data[1 + offset];
        bytes[3] = data[0 + offset];
        bytes[4] = data[5 + offset];
        bytes[5] = data[4 + offset];
        bytes[6] = data[7 + offset];
        bytes[7] = data[6 + offset];
        for (int i = 8; i < LENGTH; i++) {
            bytes[i] = data[i + offset];
        }
        return bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof Guid)) {
            return false;
        }
        Guid o = (Guid) obj;
        if (bytes.length != o.bytes.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != o.bytes[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the byte contents, so Guids that are equal under equals get equal hash codes.
        return new String(bytes).hashCode();
    }

    @Override
    public String toString() {
        // Capacity 38 fits two braces, 32 hex digits and four dashes. Dashes after bytes 3, 5, 7
        // and 9 give groups of 8, 4, 4, 4 and 12 digits.
        StringBuffer sb = new StringBuffer(38);
        sb.append('{');
        for (int i = 0; i < LENGTH; i++) {
            sb.append(HexDump.byteToHex(bytes[i]));
            if ((i == 3) || (i == 5) || (i == 7) || (i == 9)) {
                sb.append('-');
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public byte[] bytes;

    public final static int LENGTH = 16;
}
