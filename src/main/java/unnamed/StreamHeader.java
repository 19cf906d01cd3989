/*
 * Parses a chunk entirely in its constructor. It reads a count R, then two values for each of R
 * entries, then three trailing values. Each value goes to ErrorReporter, and extra lines are
 * printed when debug output is on.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamHeader
        extends WideCharName {

    public String describe() {
        return new StringBuffer().append(HeaderStrings.decode("")).append(getMarkerName()).append(ChunkStrings.decode("")).toString();
    }

    public StreamHeader(int paramdata, int chunksize, InputStream is)
            throws ConfigException, IOException {
        super(paramdata, chunksize);
        // Debug output first shows the chunk size passed in.
        if (isDebugEnabled())
            System.out.println(HeaderStrings.decode("") + chunksize);

        ErrorReporter.report(ChunkStrings.decode(""), chunksize);

        /*
         * The chunk holds R descriptions, each read as two values.
         */
        int R = readValue(HeaderStrings.decode(""), is, ChunkStrings.decode(""));

        ErrorReporter.report(HeaderStrings.decode(""), R);

        // Each pass reads two values into b, reports both and keeps neither. With R of 3, six
        // values are read here, and nine in all after R itself. A zero or negative R skips the
        // loop.
        for (int i = 0; i < R; i++) {
            // parse each description
            int b = readValue(ChunkStrings.decode(""), is, HeaderStrings.decode(""));

            ErrorReporter.report(ChunkStrings.decode(""), b);

            b = readValue(HeaderStrings.decode(""), is, ChunkStrings.decode(""));

            ErrorReporter.report(HeaderStrings.decode(""), b);
        }
        // parse following
        int b = readValue(ChunkStrings.decode(""), is, HeaderStrings.decode(""));

        ErrorReporter.report(ChunkStrings.decode(""), b);

        b = readValue(HeaderStrings.decode(""), is, ChunkStrings.decode(""));

        ErrorReporter.report(HeaderStrings.decode(""), b);

        b = readValue(ChunkStrings.decode(""), is, HeaderStrings.decode(""));

        ErrorReporter.report(ChunkStrings.decode(""), b);
        if (isDebugEnabled())
            System.out.println("");
    }
}
