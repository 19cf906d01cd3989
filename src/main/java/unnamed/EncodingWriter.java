/*
 * Every byte written is buffered in memory and none reaches the wrapped stream before close. On
 * the first close, the whole buffer passes once through the codec's encode or decode function, and
 * the result is written out before the wrapped stream is closed. Because of this, flush only
 * flushes the wrapped stream and sends none of the pending bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.UnaryOperator;

/** Output stream that writes the encoded (or decoded) form of what is written to it when it is closed. */
public class EncodingWriter extends FilterOutputStream {

    private final UnaryOperator<byte[]> coding;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean closed;

    protected EncodingWriter(OutputStream out, Base64Utils codec, boolean doEncode) {
        super(out);
        // Picks the direction once at construction as a bound method reference, so close needs no
        // branch.
        coding = doEncode ? codec::encodeBytes : codec::decodeBytes;
    }

    protected EncodingWriter(OutputStream out, StreamCodec codec, boolean doEncode) {
        super(out);
        coding = doEncode ? codec::encodeBytes : codec::decodeBytes;
    }

    @Override
    public void write(int b) throws IOException {
        pending.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        pending.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            // The flag is set before coding, so a second close neither writes the data again nor
            // closes the wrapped stream again.
            closed = true;
            out.write(coding.apply(pending.toByteArray()));
            out.close();
        }
    }
}
