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
}
