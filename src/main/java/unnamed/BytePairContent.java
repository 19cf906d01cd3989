package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Content made of two byte arrays that are written one after the other.
 */
public class BytePairContent
        extends
        Content {

    /**
     * The first part.
     */
    public final byte[] header;

    /**
     * The second part.
     */
    public final byte[] body;

    public BytePairContent(byte[] header, byte[] body) {
        super(null);
        this.header = header;
        this.body = body;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(header);
        out.write(body);
    }

}
