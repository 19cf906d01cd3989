package unnamed;

/**
 * Hexadecimal text for numbers.
 */
public class HexDump {

    /**
     * Takes only the low count*4 bits, so a negative value prints as its two's-complement digits:
     * digits(-1, 2) is "FF".
     */
    private static String digits(long value, int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = count - 1; i >= 0; i--) {
            sb.append(Character.toUpperCase(Character.forDigit((int) ((value >>> (i * 4)) & 0xF), 16)));
        }
        return sb.toString();
    }

    // Two hex digits, as a class id prints its bytes.
    public static String byteToHex(int value) {
        return digits(value, 2);
    }

    public static String intToHex(int value) {
        // Always 8 digits after 0x: 255 gives "0x000000FF".
        return "0x" + digits(value, 8);
    }

    public static char[] longToHexChars(long value) {
        return ("0x" + digits(value, 16)).toCharArray();
    }

    public static String shortToHex(int value) {
        return "0x" + digits(value, 4);
    }

    // The bytes as two-digit hex numbers, as in "[0A, FF]".
    public static String bytesToString(byte[] data) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(digits(data[i], 2));
        }
        return sb.append(']').toString();
    }

    /** The bytes as lines of hex numbers, {@code perLine} to a line, each line led by its offset. */
    public static String formatLines(byte[] data, int perLine) {
        // perLine must be positive, since with 0 the loop never advances on non-empty data. An
        // empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i += perLine) {
            sb.append(digits(i, 8)).append(':');
            for (int j = i; j < data.length && j < i + perLine; j++) {
                sb.append(' ').append(digits(data[j], 2));
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** Writes the bytes from {@code index} on as hex lines of 16, each led by its offset counted from {@code offset}. */
    public static void dump(byte[] data, long offset, java.io.OutputStream out, int index) throws java.io.IOException {
        // An empty array passes this check for any non-negative index and writes nothing.
        if (index < 0 || (data.length > 0 && index >= data.length)) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = index; i < data.length; i += 16) {
            // The printed offset is offset plus the array index, not plus the distance from index:
            // offset 0x100 with index 4 starts at 00000104. Only the low 8 digits show.
            sb.append(digits(offset + i, 8));
            for (int j = i; j < data.length && j < i + 16; j++) {
                sb.append(' ').append(digits(data[j], 2));
            }
            sb.append(System.lineSeparator());
        }
        // Flushes, but leaves the stream open.
        out.write(sb.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.flush();
    }

    public static char[] intToHexChars(int value) {
        return intToHex(value).toCharArray();
    }
}
