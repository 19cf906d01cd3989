/*
 * Reads gray samples, from text tokens or from single bytes, and packs each into an opaque ARGB
 * int by copying the low eight bits into red, green and blue.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import java.io.IOException;
import java.io.InputStream;

public class SampleReader extends ExceptionMessageSuffix {
    private final int channels;

    public int getChannelCount() {
        return 1;
    }

    public SampleReader(int version, int types, boolean is_alpha, int channels) {
        super(version, types, is_alpha);
        this.channels = channels;
    }

    public String getFormatName() {
        return NullInputStream.l("");
    }

    public int readPacked(TokenReader text) throws IOException {
        final int p = Integer.parseInt( text.readToken() );
        // Only the low byte counts: 0x7F gives 0xFF7F7F7F, and 300 (0x12C) gives 0xFF2C2C2C. A
        // token that is not an integer throws NumberFormatException.
        return 0xFF << 24 | (p & 0xFF) << 16 | (p & 0xFF) << 8 | (p & 0xFF);
    }

    public int getSampleSize() {
        return 2;
    }

    public Option getPixelFormat() {
        return Option.EIGHTH;
    }

    public int readSample(InputStream is) throws IOException {
        final int v = is.read();
        // InputStream.read returns -1 at end of stream, which becomes an IOException instead of a
        // sample.
        if ( v < 0 ) throw new IOException(NullInputStream.l(""));
        return 0xFF << 24 | (v & 0xFF) << 16 | (v & 0xFF) << 8 | (v & 0xFF);
    }

    public String getDescription() {
        return com.drew.metadata.file.nuL.l("");
    }

    public int getDepth() {
        return 8;
    }
}
