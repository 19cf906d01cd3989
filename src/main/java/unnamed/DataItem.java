package unnamed;

import java.io.IOException;

/**
 * An item of a TIFF file being written that is a block of bytes: image data, or a field value too long to stand
 * in its field.
 */
public class DataItem extends LevelledParser {

    private final String label;
    private byte[] bytes;

    public DataItem(String label, byte[] bytes) {
        this.label = label;
        this.bytes = bytes;
    }

    public int getKind() {
        return bytes.length;
    }

    public void parse(TokenInput in) throws IOException {
        in.write(bytes);
    }

    public String getLabel() {
        return label;
    }

    /** Replaces the bytes by as many others. */
    public void update(byte[] data) throws ByteConversionException {
        // Only same-length data is accepted, so the size that getKind returns never changes after
        // construction.
        if (bytes.length != data.length) {
            throw new ByteConversionException(label);
        }
        bytes = data;
    }
}
