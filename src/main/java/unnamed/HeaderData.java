package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The encoded main or tile header of a codestream, ready to be written out.
 */
public interface HeaderData {

    /** The number of bytes of the encoded header. */
    int getLength();

    /** Writes the encoded header to the given stream. */
    void writeTo(OutputStream out) throws IOException;
}
