package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Encapsulates logic for reading bits from a sequence of bytes in an input
 * stream.
 *
 */
public class BitInputReader {

    public int currentByte;
    public int nextByte;
    //The number of bits left to be read in the current byte.
    public int bitsLeft;

    public ByteInputStream sourceStream;
    public ByteArrayInputStream byteStream;
    public boolean fromStream;

    public BitInputReader(ByteInputStream source) {
        sourceStream = source;
        fromStream = false;
    }

    public BitInputReader(ByteArrayInputStream source) {
        byteStream = source;
        fromStream = true;
    }

    public final int readBit()
            throws IOException {
        //A byte following 0xFF carries only 7 data bits.

        if (bitsLeft == 0) {
            if (currentByte != 0xFF) {
                if (fromStream) {
                    currentByte = byteStream.read();
                } else {
                    currentByte = sourceStream.read();
                }
                bitsLeft = 8;
                //After a 0xFF byte, read the next byte ahead of time.
                if (currentByte == 0xFF) {
                    if (fromStream) {
                        nextByte = byteStream.read();
                    } else {
                        nextByte = sourceStream.read();
                    }
                }
            } else {
                currentByte = nextByte;
                bitsLeft = 7;
            }
        }

        //Bits are read from the most significant one down.
        int bitShift = bitsLeft - 1;
        int bit = currentByte >> bitShift;
        bit = bit & 0x1;
        bitsLeft--;
        return bit;
    }

    /**
     * Reads the given number of bits.
     *
     * @return the next bits of the input
     */
    public final int readBits(int bitCount) throws IOException {
        if (bitCount <= bitsLeft) {
            bitsLeft -= bitCount;
            int bitMask = (1 << bitCount) - 1;
            int bitShift = bitsLeft;
            int bits = currentByte >> bitShift;
            bits = bits & bitMask;
            return bits;
        } else { //Need to do more reading.
            int bits = 0;
            do {
                bits = bits << bitsLeft;
                bitCount -= bitsLeft;
                int toRead = bitsLeft;
                int nextBits = readBits(toRead);
                bits = bits | nextBits;
                //All available bits are consumed, so load the next byte
                //the same way as in readBit
                if (currentByte != 0xFF) {
                    if (fromStream) {
                        currentByte = byteStream.read();
                    } else {
                        currentByte = sourceStream.read();
                    }
                    bitsLeft = 8;
                    //After a 0xFF byte, read the next byte ahead of time.
                    if (currentByte == 0xFF) {
                        if (fromStream) {
                            nextByte = byteStream.read();
                        } else {
                            nextByte = sourceStream.read();
                        }
                    }
                } else {
                    currentByte = nextByte;
                    bitsLeft = 7;
                }
            } while (bitCount > bitsLeft);
            bits = bits << bitCount;
            bitsLeft -= bitCount;
            int here = currentByte >> bitsLeft;
            here = here & ((1 << bitCount) - 1);
            bits = bits | here;
            return bits;
        }
    }

    public void reset() {
        currentByte = 0x0;
        bitsLeft = 0;
    }

    public void setInput(ByteInputStream source) {
        sourceStream = source;
        currentByte = 0x0;
        bitsLeft = 0;
    }

    public void setInput(ByteArrayInputStream source) {
        byteStream = source;
        currentByte = 0x0;
        bitsLeft = 0;
    }
}
