package unnamed;

import com.twelvemonkeys.imageio.util.IIOUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;

/**
 * A run of bytes of an image input, from a start offset and of a given length, read as a stream.
 */
public class ImageSegment {
    /**
     * The input is shared, not owned: seeking it for one stream moves the position for any other
     * reader of it.
     */
    private final ImageInput input;
    private final int begin;
    private final int length;

    public ImageSegment(final ImageInput input, final int begin, final int length) {
        this.input = input;
        this.begin = begin;
        this.length = length;
    }

    /**
     * Opens the segment: the prefix's bytes come first, then the segment's, read from the input at its offset.
     */
    public InputStream openStream(final byte[] prefix) {
        try {
            // The seek must come before the adapter is built so that the segment's bytes start at
            // begin. Any other read of the same input before this stream is drained moves the
            // position.
            this.input.seek(this.begin);
        } catch (IOException e) {
            // Rethrown unchecked because openStream declares no IOException.
            throw new UncheckedIOException(e);
        }
        // The prefix bytes all come before the first byte of the input. The adapter reads at most
        // length bytes from the input.
        return new SequenceInputStream(new ByteArrayInputStream(prefix), IIOUtil.createStreamAdapter(this.input, this.length));
    }
}
