package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Stream helpers of the camera-raw library.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * @return the length of the stream; when the stream doesn't know it, it is measured by reading from the current
     *         position to the end through the given buffer (one is made when it is null), and the position is put
     *         back.
     */
    public static long length(@Nonnull ImageInputStream stream, @CheckForNull byte[] buffer) throws IOException {
        // ImageInputStream reports -1 when the length is unknown.
        long length = stream.length();
        if (length >= 0) {
            return length;
        }
        // A passed buffer is overwritten; its size only sets the chunk size.
        byte[] bytes = buffer != null ? buffer : new byte[8192];
        long position = stream.getStreamPosition();
        // Counts from the current position, so the result is an end offset: at position 100 with
        // 50 bytes left, it is 150.
        long end = position;
        int read;
        while ((read = stream.read(bytes, 0, bytes.length)) > 0) {
            end += read;
        }
        stream.seek(position);
        return end;
    }

    /**
     * Reads from the stream until the buffer is full or the stream ends.
     *
     * @return the number of bytes read, -1 when the stream had none left
     */
    public static int readFully(@Nonnull java.io.InputStream in, @Nonnull byte[] b) throws IOException {
        // An empty buffer returns 0.
        int total = 0;
        while (total < b.length) {
            int got = in.read(b, total, b.length - total);
            if (got < 0) {
                return total == 0 ? -1 : total;
            }
            total += got;
        }
        return total;
    }
}
