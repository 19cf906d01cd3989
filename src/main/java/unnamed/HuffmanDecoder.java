/*
 * Decodes bit-packed input. readTables fills a 4096-entry lookup table from 13 start positions and
 * 13 code lengths. readBits then takes bits from an ImageInput and either returns them raw or maps
 * them through the table to a symbol, consuming only that symbol's length. Unconsumed bits stay in
 * an int buffer between calls, and a 0xFF byte followed by a non-zero byte can end the input for
 * good.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class HuffmanDecoder
{
    private final int[] lengthTable;
    private final byte[] codeValues;
    /**
     * Only the lowest availableBits bits are meaningful, and older bits shift out of the top as
     * bytes are added.
     */
    private int bitBuffer;
    private int availableBits;
    private boolean markerReached;
    private static final String className;
    private static final Logger2 logger;

    public HuffmanDecoder() {
        this.bitBuffer = 0;
        this.availableBits = 0;
        this.markerReached = false;
        this.codeValues = new byte[4096];
        this.lengthTable = new int[4096];
    }

    public int readBits(@Nonnegative final int bitCount, final boolean useTable, @Nonnull final ImageInput iis, final boolean stopAtMarker) throws IOException {
        // Once the count has gone negative, every later call returns 0.
        if (bitCount == 0 || this.availableBits < 0) {
            return 0;
        }
        while (!this.markerReached && this.availableBits < bitCount) {
            final int read = iis.read();
            if (read == -1) {
                break;
            }
            // With stopAtMarker, 0xFF followed by 0 is kept as a data byte 0xFF and the 0 is
            // dropped, while 0xFF followed by any other byte stops all further reading.
            this.markerReached = (stopAtMarker && read == 255 && iis.read() != 0);
            if (this.markerReached) {
                break;
            }
            this.bitBuffer = (this.bitBuffer << 8 | read);
            this.availableBits += 8;
        }
        // Takes the oldest bitCount bits without consuming them, e.g. 10 available and bitCount 4
        // shift left by 22 and then right by 28; if the input ran short, the missing low bits read
        // as zero.
        int n2 = this.bitBuffer << 32 - this.availableBits >>> 32 - bitCount;
        if (useTable) {
            // In table mode the taken value indexes both tables, so only the entry's code length
            // is consumed and its stored symbol is returned.
            this.availableBits -= this.lengthTable[n2];
            n2 = (this.codeValues[n2] & 0xFF);
        }
        else {
            this.availableBits -= bitCount;
        }
        assert this.availableBits >= 0;
        return n2;
    }

    public void readTables(@Nonnull final DataInputStream dataInputStream) throws IOException {
        final short[] array = new short[13];
        final short[] array2 = new short[13];
        for (int i = 0; i < 13; ++i) {
            array[i] = (short)dataInputStream.readShort();
        }
        for (int j = 0; j < 13; ++j) {
            array2[j] = (short)dataInputStream.readByte();
        }
        for (int k = 0; k < 13; ++k) {
            // Starts must lie in 0..4095 and lengths in 0..31, and a negative byte fails this
            // check.
            if (array[k] < 0 || array[k] >= this.lengthTable.length || array2[k] < 0 || array2[k] > 31) {
                throw new IOException("Invalid Huffman table entry: " + k);
            }
            // Symbol k fills 4096 >> length entries from its start, e.g. start 0 with length 3
            // fills 0..511. If the end passes 4095, the mask wraps it below the start and nothing
            // is written, and later symbols overwrite any overlap.
            for (int n = array[k]; n <= (array[k] + (this.lengthTable.length >> array2[k]) - 1 & this.lengthTable.length - 1); ++n) {
                this.lengthTable[n] = array2[k];
                this.codeValues[n] = (byte)k;
            }
        }
    }

    static {
        className = HuffmanDecoder.class.getName();
        logger = Logger2.getLogger(HuffmanDecoder.className);
    }
}
