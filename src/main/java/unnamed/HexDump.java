package unnamed;

/**
 * Hexadecimal text for numbers.
 */
public class HexDump {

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
}
