/*
 * Gives the value of a hex digit byte, in either case; any other byte throws DecodeException
 * naming its character.
 */
package unnamed;

/** Value of a hexadecimal digit byte. */
public final class HexDigits {

    private HexDigits() {
    }

    public static int toDigit(byte b) throws DecodeException {
        int digit = Character.digit((char) b, 16);
        if (digit == -1) {
            throw new DecodeException(String.valueOf((char) b));
        }
        return digit;
    }
}
