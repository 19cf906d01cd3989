/*
 * Splits a chunk body at its separator into a key and a value, both read as ISO-8859-1, and
 * exposes them as label, description and a Pair header.
 */
package unnamed;

import com.twelvemonkeys.image.AreaAverageOp;

import java.io.IOException;

public class StringPairChunk extends BoxBase {
    public final String value;
    public final String key;

    public String getDescription() {
        return this.value;
    }

    public String getLabel() {
        return this.key;
    }

    public StringPairChunk(int length, int chunkType, int crc, byte[] bytes)
            throws ConfigException, IOException {
        super(length, chunkType, crc, bytes);
        int separator = findSeparator(bytes);
        if (separator < 0) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        this.key = new String(bytes, 0, separator, "ISO-8859-1");
        // The separator byte belongs to neither string. Example: 11 bytes with the separator at
        // index 5 give a 5-byte key and 11 - 6 = 5 value bytes; a separator in the last position
        // gives an empty value.
        int valueLength = bytes.length - (separator + 1);
        this.value = new String(bytes, separator + 1, valueLength, "ISO-8859-1");
        if (isVerbose()) {
            System.out.println(AreaAverageOp.l("") + this.key);

            System.out.println(StringDecoder.decode("") + this.value);
        }
    }

    public Pair getHeader() {
        return new TaggedException(this.key, this.value);
    }
}
