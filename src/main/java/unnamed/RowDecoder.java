/*
 * Decodes lossless JPEG data one row at a time. begin must run first: it parses the markers up to
 * the start of scan, fills the Huffman tables and frame parameters, and resets the shared row and
 * bit-reader state. readRow then needs to be called once per row, in order, because each row is
 * predicted from the row returned before it. A bit reader shared by all calls walks the
 * entropy-coded bytes and hands out zero bits once a marker is reached.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Decoder of lossless JPEG (SOF3) data, row by row, as raw files store their sensor data: {@link #begin} reads the
 * markers up to the start of scan (the frame size, the Huffman tables and the predictor), then each {@link #readRow}
 * decodes one row of samples, the components of each column side by side.
 */
public class RowDecoder {

    /**
     * Set by begin from the SOF3 and SOS segments; the frame height is not kept, so the caller
     * decides how many rows to read.
     */
    private int precision;
    private int width;
    private int components;
    private int predictor;
    private int pointTransform;

    /** Per table id: the canonical Huffman code of each length (maxCode/valPtr/minCode) and its values. */
    private final int[][] maxCode = new int[4][];
    /**
     * Indexed by code length 1 to 16; valPtr gives where the values of that length start in
     * values, and minCode gives the first code of that length.
     */
    private final int[][] valPtr = new int[4][];
    private final int[][] minCode = new int[4][];
    private final int[][] values = new int[4][];

    /** The Huffman table of each component of the scan. */
    private int[] componentTables;

    /**
     * Null until the first row is decoded, which makes that row use the initial and left
     * predictions only.
     */
    private short[] previousRow;

    /**
     * Bit-reader state kept across readRow calls; markerReached stays set until the next begin.
     */
    private int bitBuffer;
    private int bitCount;
    private boolean markerReached;

    /** Reads the markers from the stream position to the start of the scan data. */
    public void begin(@Nonnull ImageInputStream in) throws IOException {
        // The stream must start with the SOI marker.
        if (in.readUnsignedShort() != 0xFFD8) {
            throw new IOException("not a JPEG stream");
        }
        while (true) {
            int marker = in.readUnsignedShort();
            int length = in.readUnsignedShort();
            // The segment length counts its own two bytes, so next is the first byte after the
            // segment.
            long next = in.getStreamPosition() + length - 2;
            if (marker == 0xFFC4) {
                // One DHT segment can hold several tables back to back.
                while (in.getStreamPosition() < next) {
                    readTable(in);
                }
            } else if (marker == 0xFFC3) {
                precision = in.readUnsignedByte();
                // Skips the frame height.
                in.readUnsignedShort();
                width = in.readUnsignedShort();
                components = in.readUnsignedByte();
            } else if (marker == 0xFFDA) {
                int count = in.readUnsignedByte();
                componentTables = new int[count];
                for (int i = 0; i < count; i++) {
                    in.readUnsignedByte();
                    // The DC table selector is the high nibble of the component's table byte,
                    // masked to ids 0 to 3.
                    componentTables[i] = (in.readUnsignedByte() >> 4) & 3;
                }
                // In a lossless scan the spectral-start byte holds the predictor, the next byte is
                // skipped, and the low nibble of the last byte is the point transform.
                predictor = in.readUnsignedByte();
                in.readUnsignedByte();
                pointTransform = in.readUnsignedByte() & 15;
                // Leaves the stream at the first byte of entropy-coded data.
                in.seek(next);
                break;
            }
            in.seek(next);
        }
        if (width == 0 || componentTables == null) {
            throw new IOException("no lossless JPEG frame");
        }
        // The scan's component count replaces the frame's, so rows are laid out by the scan's
        // components.
        components = componentTables.length;
        previousRow = null;
        bitBuffer = 0;
        bitCount = 0;
        markerReached = false;
    }

    private void readTable(@Nonnull ImageInputStream in) throws IOException {
        // Only the low two bits of the class and id byte are kept, so the class nibble is ignored.
        int id = in.readUnsignedByte() & 3;
        int[] counts = new int[17];
        int total = 0;
        for (int i = 1; i <= 16; i++) {
            counts[i] = in.readUnsignedByte();
            total += counts[i];
        }
        int[] vals = new int[total];
        for (int i = 0; i < total; i++) {
            vals[i] = in.readUnsignedByte();
        }
        int[] max = new int[18];
        int[] ptr = new int[17];
        int[] min = new int[17];
        int code = 0;
        int k = 0;
        // Builds canonical codes; with counts[1] = 0 and counts[2] = 3, length 1 gets max -1,
        // length 2 gets codes 0 to 2 (max 2), and the first length-3 code is (0 + 3) << 1 = 6.
        for (int len = 1; len <= 16; len++) {
            ptr[len] = k;
            min[len] = code;
            code += counts[len];
            k += counts[len];
            max[len] = counts[len] == 0 ? -1 : code - 1;
            code <<= 1;
        }
        max[17] = Integer.MAX_VALUE;
        maxCode[id] = max;
        valPtr[id] = ptr;
        minCode[id] = min;
        values[id] = vals;
    }

    /** Decodes the next row: width times components samples. */
    @Nonnull
    public short[] readRow(@Nonnull ImageInputStream in) throws IOException {
        short[] row = new short[width * components];
        // Initial prediction for the first sample of the first row, 2^(P - Pt - 1); precision 12
        // and point transform 0 give 2048.
        int initial = 1 << (precision - pointTransform - 1);
        for (int col = 0; col < width; col++) {
            for (int c = 0; c < components; c++) {
                int i = col * components + c;
                int prediction;
                if (previousRow == null) {
                    // The mask reads stored shorts as unsigned before the point transform is
                    // undone.
                    prediction = col == 0 ? initial : (row[i - components] & 0xffff) >> pointTransform;
                } else if (col == 0) {
                    // The first column of later rows predicts from the sample directly above.
                    prediction = (previousRow[i] & 0xffff) >> pointTransform;
                } else {
                    // Neighbours of the same component: left (a), above (b) and above-left (c).
                    prediction = predict((row[i - components] & 0xffff) >> pointTransform,
                            (previousRow[i] & 0xffff) >> pointTransform,
                            (previousRow[i - components] & 0xffff) >> pointTransform);
                }
                // The sum is shifted back up and kept in 16 bits; the masks on later reads treat
                // it as unsigned.
                row[i] = (short) ((prediction + readDifference(in, componentTables[c])) << pointTransform);
            }
        }
        previousRow = row;
        return row;
    }

    private int predict(int a, int b, int c) {
        // Predictor 1, and any value not listed, uses the left neighbour.
        switch (predictor) {
        case 2:
            return b;
        case 3:
            return c;
        case 4:
            return a + b - c;
        case 5:
            return a + ((b - c) >> 1);
        case 6:
            return b + ((a - c) >> 1);
        case 7:
            return (a + b) >> 1;
        default:
            return a;
        }
    }

    private int readDifference(@Nonnull ImageInputStream in, int table) throws IOException {
        int[] max = maxCode[table];
        if (max == null) {
            throw new IOException("no Huffman table " + table);
        }
        int code = readBit(in);
        int len = 1;
        // Lengths without codes have max -1, so the code keeps growing by one bit until it falls
        // within a length's range.
        while (len <= 16 && code > max[len]) {
            code = (code << 1) | readBit(in);
            len++;
        }
        if (len > 16) {
            throw new IOException("bad Huffman code");
        }
        // Offset of the code from the first code of its length, added to where that length's
        // values start.
        int size = values[table][valPtr[table][len] + code - minCode[table][len]];
        if (size == 0) {
            return 0;
        }
        // A size of 16 means 32768 with no extra bits following.
        if (size == 16) {
            return 32768;
        }
        int diff = 0;
        for (int i = 0; i < size; i++) {
            diff = (diff << 1) | readBit(in);
        }
        // A leading 0 bit marks a negative difference: size 3 with bits 010 gives 2, which is
        // below 4, so the result is 2 - 7 = -5.
        if (diff < 1 << (size - 1)) {
            diff -= (1 << size) - 1;
        }
        return diff;
    }

    /** @return the next bit of the entropy-coded data, skipping the 0 byte stuffed after each 0xFF. */
    private int readBit(@Nonnull ImageInputStream in) throws IOException {
        if (bitCount == 0) {
            // Once a marker is reached no more bytes are read and zero bytes are supplied instead.
            int b = markerReached ? 0 : in.read();
            if (b < 0) {
                throw new EOFException();
            }
            if (b == 0xFF) {
                int next = in.read();
                // 0xFF followed by 0 is a stuffed data byte; anything else is a marker, whose
                // second byte has now been consumed.
                if (next != 0) {
                    markerReached = true;
                    b = 0;
                }
            }
            bitBuffer = b;
            bitCount = 8;
        }
        bitCount--;
        // Bits are handed out from the most significant end of each byte.
        return (bitBuffer >> bitCount) & 1;
    }
}
