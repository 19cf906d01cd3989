/*
 * Formats the bytes from index to the end as hex-dump lines of sixteen (offset, byte values, then
 * the bytes as text) and writes them as ISO-8859-1.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes as a hex dump: per line of sixteen bytes their offset, their hex values and their printable characters.
 */
public class HexFormatter {
    public static void dump(byte[] data, long offset, OutputStream stream, int index) throws IOException {
        // An empty array accepts index 0 and writes nothing.
        if (index < 0 || (data.length > 0 && index >= data.length))
            throw new ArrayIndexOutOfBoundsException(index);
        String eol = System.lineSeparator();
        StringBuilder buffer = new StringBuilder();
        for (int j = index; j < data.length; j += 16) {
            int chars = Math.min(16, data.length - j);
            // The offset counts from the array start: offset 0x100 and index 16 print 00000110.
            buffer.append(String.format("%08X ", offset + j));
            for (int k = 0; k < 16; k++) {
                // A short last line is padded with blanks so its text column lines up.
                if (k < chars)
                    buffer.append(String.format("%02X ", data[j + k] & 0xFF));
                else
                    buffer.append("   ");
            }
            for (int k = 0; k < chars; k++) {
                int c = data[j + k] & 0xFF;
                buffer.append(c >= 32 && c < 127 ? (char) c : '.');
            }
            buffer.append(eol);
        }
        stream.write(buffer.toString().getBytes("ISO-8859-1"));
        stream.flush();
    }
}
