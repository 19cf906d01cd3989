/* Decoder: inflates zlib-compressed data. The program also calls its static decoder for its hidden strings,
   which returns its argument unchanged. */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public class Decoder {

    /**
     * Returns its argument unchanged, null included.
     */
    public static String l(String text) {
        return text;
    }

    /** The inflated form of zlib-compressed bytes. */
    public byte[] decode(byte[] compressed) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the inflater even when corrupt input throws a ZipException,
        // which is an IOException.
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(compressed))) {
            // Only the chunk size per read; the output stream grows as needed.
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return out.toByteArray();
    }
}
