/* StreamCodec: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   An instance is a Base32 codec (RFC 4648, the standard or the "extended hex" alphabet) for EncodingOutputStream. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class StreamCodec {

    /**
     * Padding fills each group to 8 characters, and decoding stops at the first one.
     */
    private static final byte PAD = '=';
    private static final byte[] STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] HEX = "0123456789ABCDEFGHIJKLMNOPQRSTUV".getBytes(StandardCharsets.US_ASCII);

    private final byte[] alphabet;
    private final int lineLength;
    private final byte[] lineSeparator;

    public static String decode(String text) {
        return text;
    }

    /** No line breaks; the extended hex alphabet when asked. */
    public StreamCodec(boolean useHex) {
        this(0, null, useHex);
    }

    /** Lines of the given length (rounded down to a multiple of 8; none when not positive) ending in the separator. */
    public StreamCodec(int lineLength, byte[] lineSeparator) {
        this(lineLength, lineSeparator, false);
    }

    private StreamCodec(int lineLength, byte[] lineSeparator, boolean useHex) {
        this.alphabet = useHex ? HEX : STANDARD;
        // Without a separator there are no line breaks. A length of 76 becomes 72, so lines end on
        // whole 8-character groups.
        this.lineLength = lineSeparator == null || lineLength <= 0 ? 0 : lineLength / 8 * 8;
        // Cloned, so later changes to the caller's array don't alter the output.
        this.lineSeparator = lineSeparator == null ? new byte[0] : lineSeparator.clone();
    }

    public byte[] encodeBytes(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int column = 0;
        for (int i = 0; i < data.length; i += 5) {
            int n = Math.min(5, data.length - i);
            long block = 0;
            for (int k = 0; k < 5; k++) {
                // Packs up to 5 bytes into a 40-bit block, filling with zeros past the end of the
                // data.
                block = block << 8 | (k < n ? data[i + k] & 0xff : 0);
            }
            // Characters that carry data: 1 byte gives 2, 2 give 4, 3 give 5, 4 give 7 and 5 give
            // 8. The rest of the 8 is padding.
            int chars = (n * 8 + 4) / 5;
            for (int k = 0; k < 8; k++) {
                // Character k takes the 5 bits from 39 - 5k down to 35 - 5k.
                out.write(k < chars ? alphabet[(int) (block >> (35 - 5 * k) & 0x1f)] : PAD);
                column++;
                if (lineLength > 0 && column == lineLength) {
                    out.write(lineSeparator, 0, lineSeparator.length);
                    column = 0;
                }
            }
        }
        // A final partial line also gets a separator; empty input gives empty output.
        if (lineLength > 0 && column > 0) {
            out.write(lineSeparator, 0, lineSeparator.length);
        }
        return out.toByteArray();
    }

    public byte[] decodeBytes(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long bits = 0;
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            // Bytes after the first '=' are ignored.
            if (b == PAD) {
                break;
            }
            // Lowercase letters are accepted. Bytes outside the alphabet, such as line separators,
            // give -1 and are skipped.
            int value = valueOf(Character.toUpperCase((char) b));
            if (value < 0) {
                continue;
            }
            bits = bits << 5 | value;
            count += 5;
            // A byte is written once 8 bits are pending; leftover padding bits under 8 are
            // dropped.
            if (count >= 8) {
                count -= 8;
                out.write((int) (bits >> count & 0xff));
            }
        }
        return out.toByteArray();
    }

    private int valueOf(char c) {
        for (int i = 0; i < alphabet.length; i++) {
            if (alphabet[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
