/*
 * Holds a header, body and footer as byte arrays and writes them back to back to an output stream.
 * The superclass receives null, and count is stored alongside but plays no part in writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ByteSegment extends Content {
    public final int count;
    public final byte[] header;
    public final byte[] body;
    public final byte[] footer;

    public void writeTo(OutputStream output) throws IOException {
        // Write content
        output.write(this.header);
        // The order is header, body, footer. A null array in any slot makes OutputStream.write
        // throw NullPointerException after the earlier parts are already written.
        output.write(body);
        output.write(footer);
    }

    public ByteSegment(int count, byte[] header, byte[] body, byte[] footer) {
        super(null);
        this.count = count;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

}
