/*
 * Reads a byte stream either a few bits at a time, most significant bit first, or as big-endian
 * groups of 1 to 4 whole bytes (widths 8, 16, 24, 32; other widths throw). A sub-byte read is
 * taken from one buffered byte and cannot cross into the next. Whole-byte reads and read() are
 * refused while buffered bits remain, so alignToByte must be called first to discard them.
 * getBytesRead counts only bytes pulled by readBits, not by read().
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream2 extends InputStream implements ByteDecoder {
    private final InputStream source;
    private int currentByte;
    /**
     * Unconsumed low bits of currentByte; 0 means the next sub-byte read fetches a fresh byte.
     */
    private int bitsLeft = 0;

    private long bytesRead = 0;

    public final int readBits(int numBits) throws IOException {
        if (numBits < 8) {
            if (bitsLeft == 0) {
                currentByte = source.read();
                bitsLeft = 8;
                bytesRead = bytesRead + 1;
            }

            if (numBits > bitsLeft) {
                throw new IOException(FaceSet.decode(""));
            }

            // Example: byte 178 (10110010) and a 3-bit read leave bitsLeft 5, and 178 >> 5 = 5
            // (101); a following 2-bit read gives (178 >> 3) & 3 = 2 (10).
            bitsLeft -= numBits;
            int mask = currentByte >> bitsLeft;

            switch (numBits) {
                case 1: return mask & 1;
                case 2: return mask & 3;
                case 3: return mask & 7;
                case 4: return mask & 15;
                case 5: return mask & 31;
                case 6: return mask & 63;
                case 7: return mask & 127;
                default: break;
            }
        }

        if (bitsLeft > 0) {
            throw new IOException(MessageTable.decode(""));
        }

        switch (numBits) {
            case 8:
                bytesRead = bytesRead + 1;
                return source.read();
            case 16:
                bytesRead = bytesRead + 2;
                return (source.read() << 8) | (source.read() << 0);
            case 24:
                bytesRead = bytesRead + 3;
                return (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
            case 32:
                bytesRead = bytesRead + 4;
                return (source.read() << 24) | (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
            default:
                throw new IOException(FaceSet.decode(""));
        }
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public int read() throws IOException {
        if (bitsLeft > 0) {
            throw new IOException(MessageTable.decode(""));
        }
        return source.read();
    }

    public void alignToByte() {
        bitsLeft = 0;
    }

    public BitInputStream2(InputStream stream) {
        source = stream;
        bytesRead = 0;
    }
}
