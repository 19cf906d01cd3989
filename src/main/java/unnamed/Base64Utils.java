package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Base64 coding (RFC 2045): the static methods code whole arrays without line breaks; an instance codes with its
 * own line length and separator, or in the URL-safe alphabet (no padding), for the Base64 streams.
 */
public class Base64Utils {

    private static final int MIME_LINE_LENGTH = 76;
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte PAD = '=';
    private static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    private static final byte[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    /**
     * One entry per ASCII byte. Bytes in neither alphabet hold -1.
     */
    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        for (int i = 0; i < 64; i++) {
            VALUES[STANDARD[i]] = i;
            // Both alphabets share one table, so decode reads standard and URL-safe text alike:
            // '+' and '-' both map to 62.
            VALUES[URL_SAFE[i]] = i;
        }
    }

    private final int lineLength;
    private final byte[] lineSeparator;
    private final boolean urlSafe;

    /** Lines of 76 characters ending in CRLF; the URL-safe alphabet when asked. */
    public Base64Utils(boolean urlSafe) {
        this(MIME_LINE_LENGTH, CRLF, urlSafe);
    }

    /** Lines of the given length (rounded down to a multiple of 4; none when not positive) ending in the separator. */
    public Base64Utils(int lineLength, byte[] lineSeparator) {
        this(lineLength, lineSeparator, false);
    }

    private Base64Utils(int lineLength, byte[] lineSeparator, boolean urlSafe) {
        if (lineSeparator != null) {
            for (int i = 0; i < lineSeparator.length; i++) {
                // Alphabet characters or '=' in the separator would be read back as data or would
                // end decoding, so they are refused. The first test keeps negative bytes from
                // indexing the table.
                if (lineSeparator[i] >= 0 && VALUES[lineSeparator[i]] >= 0 || lineSeparator[i] == PAD) {
                    throw new IllegalArgumentException(new String(lineSeparator));
                }
            }
        }
        // For example, 78 becomes 76 and 3 becomes 0. A length of 0 or a null separator means no
        // line breaks.
        this.lineLength = lineSeparator == null || lineLength <= 0 ? 0 : lineLength / 4 * 4;
        this.lineSeparator = lineSeparator == null ? new byte[0] : lineSeparator.clone();
        this.urlSafe = urlSafe;
    }

    public static byte[] encode(byte[] data) {
        return encode(data, STANDARD, true, 0, null);
    }

    public static byte[] decode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bits = 0;
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            // Decoding stops at the first pad character, and whatever follows is ignored.
            if (b == PAD) {
                break;
            }
            // Bytes outside the table, such as separators and whitespace, are skipped.
            if (b < 0 || VALUES[b] < 0) {
                continue;
            }
            // Only the low count bits are pending. After two characters count is 12, so one byte
            // is written and 4 bits wait. Fewer than 8 leftover bits at the end are dropped.
            bits = bits << 6 | VALUES[b];
            count += 6;
            if (count >= 8) {
                count -= 8;
                out.write(bits >> count & 0xff);
            }
        }
        return out.toByteArray();
    }

    /** The data in this codec's form: its alphabet, line length and separator (after the last line too). */
    public byte[] encodeBytes(byte[] data) {
        return encode(data, urlSafe ? URL_SAFE : STANDARD, !urlSafe, lineLength, lineSeparator);
    }

    public byte[] decodeBytes(byte[] data) {
        return decode(data);
    }

    private static byte[] encode(byte[] data, byte[] alphabet, boolean pad, int lineLength, byte[] separator) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int column = 0;
        for (int i = 0; i < data.length; i += 3) {
            int n = Math.min(3, data.length - i);
            // Packs up to three bytes into 24 bits, with zero for missing bytes.
            int block = (data[i] & 0xff) << 16 | (n > 1 ? (data[i + 1] & 0xff) << 8 : 0) | (n > 2 ? data[i + 2] & 0xff : 0);
            for (int k = 0; k < 4; k++) {
                // n input bytes give n + 1 characters: one byte gives 2 and three give 4. The rest
                // are padded or left out.
                if (k <= n) {
                    out.write(alphabet[block >> (18 - 6 * k) & 0x3f]);
                } else if (pad) {
                    out.write(PAD);
                } else {
                    continue;
                }
                // Padding counts toward the line length.
                column++;
                if (lineLength > 0 && column == lineLength) {
                    out.write(separator, 0, separator.length);
                    column = 0;
                }
            }
        }
        // A final partial line gets its separator too. When the data ends exactly on a line, the
        // separator was already written.
        if (lineLength > 0 && column > 0) {
            out.write(separator, 0, separator.length);
        }
        return out.toByteArray();
    }
}
