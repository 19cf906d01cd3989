/*
 * Abstract decoder base that holds a public position starting at zero and a capacity taken from
 * the constructor. Subclasses supply decoding into byte arrays, offset, length, flags, flushing
 * and delivery to an OutputSink.
 */
package unnamed;

import java.io.IOException;

public abstract class Codec
{
    public int position = 0;
    public int capacity;

    public Codec(int nInitialBuffer) {
        this.capacity = nInitialBuffer;
    }


    public abstract int decode(byte[] targetArray, int targetIndex, boolean isInverted, boolean allowTypeConversion, int count) throws IOException;

    public abstract int getOffset();
    public abstract int getLength();

    public abstract int getFlags();




    public abstract void flush() throws IOException;

    public abstract int decodeStrict(byte[] buffer, int i, boolean processData, boolean allowPartialFill, boolean preserveExisting) throws IOException;
    public abstract void process(OutputSink target) throws IOException;
}
