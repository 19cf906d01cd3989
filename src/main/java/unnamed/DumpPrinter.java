package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * This {@link NamedChunkWriter} prints a value read from each chunk.
 */
public final class DumpPrinter extends NamedChunkWriter {

    /**
     * Constructor.
     * 
     * @param name
     *            the chunk name
     * @param maxLength
     *            passed on to the superclass
     */
    public DumpPrinter(final String name, final int maxLength) {
        super(name, maxLength);
    }

    @Override
    public void write(final String name, final byte[] bytes) throws ConfigException, IOException {
        final StreamParser reader = new StreamParser(new ByteArrayInputStream(bytes), 77);
        reader.readInt(TextDecoder.decodeText(""), CharDecoder.decodeChars((Object) ""));
        reader.readInt(TextDecoder.decodeText(""), CharDecoder.decodeChars((Object) ""));
        final int i = reader.readInt(TextDecoder.decodeText(""), CharDecoder.decodeChars((Object) ""));
        System.out.println(name + TextDecoder.decodeText("") + Integer.toHexString(i) + CharDecoder.decodeChars((Object) "") + new String(new byte[]{}) + TextDecoder.decodeText(""));
    }
}
