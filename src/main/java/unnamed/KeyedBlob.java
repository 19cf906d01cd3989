/*
 * Parses a chunk body laid out as a key, a separator, one flag byte and then data, keeping both
 * the raw data and what Decoder makes of it.
 */
package unnamed;

import java.io.IOException;

public class KeyedBlob extends BitFlagsRecord {
    public final String key;
    public final byte[] decodedData;
    public final byte[] rawData;
    public final int flag;

    public KeyedBlob(int length, int chunkType, int crc, byte[] bytes)
            throws ConfigException, IOException {
        super(length, chunkType, crc, bytes);

        // A negative result means no separator was found, and the chunk is rejected.
        int separator = findSeparator(bytes);
        if (separator < 0) {
            throw new ConfigException(UniqueSet.unscramble(""));
        }

        byte[] keyBytes = new byte[separator];
        System.arraycopy(bytes, 0, keyBytes, 0, separator);

        // The key bytes are read with the platform default charset.
        this.key = new String(keyBytes);

        int offset = 1;
        // Java bytes are signed, so flag values above 127 are stored as negative ints; a separator
        // in the last position leaves no flag byte, and this index throws
        // ArrayIndexOutOfBoundsException.
        this.flag = bytes[(separator + offset)];
        offset++;

        // Example: 10 bytes with the separator at index 3 leave 10 - (3 + 2) = 5 data bytes,
        // starting at index 5.
        int dataLength = bytes.length - (separator + offset);

        this.rawData = new byte[dataLength];
        System.arraycopy(bytes, separator + offset, this.rawData, 0, dataLength);

        if (isVerbose()) {
            System.out.println(com.drew.metadata.bmp.nuL.l("") + this.key);

            System.out.println(UniqueSet.unscramble("") + this.key.length());

            System.out.println(com.drew.metadata.bmp.nuL.l("") + this.flag);

            System.out.println(UniqueSet.unscramble("") + dataLength);

            System.out.println(com.drew.metadata.bmp.nuL.l("") + bytes.length);
        }

        // decodedData may be null; the verbose output below checks for that case.
        this.decodedData = new Decoder().decode(this.rawData);

        if (isVerbose()) {
            System.out.println(UniqueSet.unscramble("") + (this.decodedData == null ? com.drew.metadata.bmp.nuL.l("") : new StringBuilder().append("").append(bytes.length).toString()));
        }
    }
}
