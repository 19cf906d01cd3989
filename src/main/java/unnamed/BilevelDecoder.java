/*
 * Decodes one-bit pixels into opaque ARGB ints, either from numeric text tokens through readPacked
 * or from packed bytes through readSample. readSample keeps unread bits of the current byte in a
 * buffer that endRow clears, so that the next read starts on a new byte.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoder for 1-bit bitonal pixel data.
 */
public class BilevelDecoder extends ExceptionMessageSuffix {
    private int bitBuffer = 0;
    private int bitCount = 0;

    public BilevelDecoder(int nsample, int xbits, boolean byteAlign) {
        super(nsample, xbits, byteAlign);
    }

    /**
     * Discards any bits left over in the current byte, so the next readSample call fetches a new
     * byte.
     */
    public void endRow() {
        bitBuffer = 0;
        bitCount = 0;
    }

    public int getChannelCount() {
        return 1;
    }

    public int getDepth() {
        return 1;
    }

    public Option getPixelFormat() {
        return Option.SIXTH;
    }

    public int getSampleSize() {
        return 0;
    }

    public int readPacked(TokenReader iis) throws IOException {
        String sb = iis.readToken();
        int v = Integer.parseInt(sb);
        if (v == 0) return 0xFF000000; // 0 is black
        // -1 is 0xFFFFFFFF, opaque white. Any token value other than 0 or 1 raises an IOException.
        if (v == 1) return -1;
        throw new IOException(EncodedText.decode("")
                + v);
    }

    public int readSample(InputStream in) throws IOException {
        // A new byte is fetched only after all eight bits of the previous one have been used. End
        // of stream raises an IOException.
        if (bitCount < 1) {
            int b = in.read();
            if (b < 0) throw new IOException(EncodedText.decode(""));
            bitBuffer = b & 0xFF;
            bitCount += 8;
        }
        // Bit 7 is read and then shifted out, so pixels come most significant bit first: byte 0xA0
        // gives black, white, black, then five whites.
        int v = (bitBuffer >> 7) & 1;
        bitBuffer <<= 1;
        bitCount--;
        // This mapping is the reverse of readPacked: here a 0 bit gives white.
        if (v == 0) return -1; // white
        if (v == 1) return 0xFF000000; // black
        throw new IOException(NullMap.l("")
                + v);
    }

    public String getFormatName() {
        return NullMap.l("");
    }

    public String getDescription() {
        return EncodedText.decode("");
    }

}
