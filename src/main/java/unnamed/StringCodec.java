/* StringCodec: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class StringCodec {

    public static String decode(String text) {
        return text;
    }

    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String decode(Object text) {
        return (String) text;
    }

    /**
     * Whether the text needs two bytes a character (some character above 0xFF): the writers then set the 16-bit
     * flag of the string's header.
     */
    public static boolean isAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    /** The bytes {@link #writeString} takes: a 2-byte count, a flag byte, and one or two bytes a character. */
    public static int encodedLength(String text) {
        // "ab" takes 3 + 2 = 5 bytes; with one character above 0xFF it takes 3 + 2 * 2 = 7.
        return 3 + text.length() * (isAscii(text) ? 2 : 1);
    }

    public static int encodedSize(String text) {
        return encodedLength(text);
    }

    /** Reads a count, a flag byte and that many characters, 16-bit when the flag's low bit is set. */
    public static String readString(Input2 in) {
        int count = in.readUnsignedShort();
        // Only the flag's low bit is tested, so its sign does not matter.
        int flag = in.readByte();
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // Narrow characters come out in the range 0 to 255.
            sb.append((flag & 1) == 0 ? (char) in.readUnsignedByte() : (char) in.readUnsignedShort());
        }
        return sb.toString();
    }

    /** Reads a flag byte and {@code count} characters, 16-bit when the flag's low bit is set. */
    public static String readString(DataReader in, int count) {
        int flag = in.readByte();
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append((flag & 1) == 0 ? (char) in.readUByte() : (char) in.readUShort());
        }
        return sb.toString();
    }

    /** Writes the count, the flag byte and the characters, as {@link #readString(Input2)} reads them. */
    public static void writeString(DataSink out, String text) {
        // One character above 0xFF makes every character take two bytes.
        boolean wide = isAscii(text);
        // The count is in characters, not bytes, which matches the reader's loop.
        out.writeShortValue(text.length());
        out.writeByteValue(wide ? 1 : 0);
        for (int i = 0; i < text.length(); i++) {
            if (wide) {
                out.writeShortValue(text.charAt(i));
            } else {
                out.writeByteValue(text.charAt(i));
            }
        }
    }
}
