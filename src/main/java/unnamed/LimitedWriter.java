package unnamed;

import java.io.IOException;

/**
 * Writes the codestream without going over a maximum number of bytes.
 */
public abstract class LimitedWriter {

    /** The maximum number of bytes that may be written. */
    protected int maxBytes;

    /**
     * Stores the limit unchecked; the field is protected and not final, so subclasses may change
     * it later.
     */
    protected LimitedWriter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** The number of bytes that may still be written. */
    public abstract int available();

    /** The number of bytes written so far. */
    public abstract int getWritten();

    public abstract int writeSegment(byte[] buf, int len, boolean forceWrite, boolean writeSOP, boolean writeEPH) throws IOException;

    public abstract int writeRaw(byte[] buf, int len, boolean forceWrite, boolean sop, int headLength) throws IOException;

    public abstract void appendData(HeaderData data) throws IOException;

    /** Ends the codestream and closes the output. */
    public abstract void finish() throws IOException;
}
