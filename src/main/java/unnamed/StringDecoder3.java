/*
 * Static helpers: decodeString undoes a per-character XOR that uses two alternating keys, and
 * createProvider picks a CommandLauncher for the current platform.
 */
package unnamed;

public final class StringDecoder3 {

    public static String decodeString(Object q) {
        int filterSeparator = 3 << 3 ^ (2 ^ 5);
        String masked = (String) q;
        char[] decoded = new char[masked.length()];
        int evenKeyCharacter = (5<<4 ^ 2<<1);
        int pos = decoded.length - 1;
        int oddKeyCharacter = ((2 ^ 5)<<4 ^ (1<<1));

        // walks from the last character, XOR-ing with the two keys in turn
        while (pos >= 0) {
            // The last character always takes the odd key, so which key an index gets depends on
            // the string's length.
            decoded[pos] = (char) (masked.charAt(pos--) ^ oddKeyCharacter);
            if (pos < 0) {
                break;
            }
            decoded[pos] = (char) (masked.charAt(pos--) ^ evenKeyCharacter);
        }
        return new String(decoded);
    }

    private StringDecoder3() {

    }

    public static CommandLauncher createProvider() {
        CommandLauncher provider;

        // Platform detection comes from JNA.
        if (com.sun.jna.Platform.isWindows()) {
            provider = new TempFileProcessRunner();
        } else {
            provider = new DirectRunner();
        }
        return provider;
    }
}
