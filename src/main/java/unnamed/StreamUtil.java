package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads from a stream until the buffer is full or the stream ends.
 */
public class StreamUtil {

    public static int readFully(InputStream in, byte[] b) throws IOException {
        return readFully(in, b, 0, b.length);
    }

    // Returns the bytes read, or -1 when the stream ended before any.
    public static int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        int total = 0;
        // Returns fewer than len bytes only when the stream ends first; a len of 0 returns 0
        // without reading.
        while (total < len) {
            int got = in.read(b, off + total, len - total);
            if (got < 0) {
                return total == 0 ? -1 : total;
            }
            total += got;
        }
        return total;
    }
}
