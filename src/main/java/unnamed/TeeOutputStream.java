/*
 * Output stream that forwards every byte to a delegate and also keeps a copy in memory.
 * getCapturedBytes returns that copy. flush and close act only on the delegate, so captured bytes
 * stay readable after close.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream 
{
    private final OutputStream delegate;
    private final ByteArrayOutputStream captured = new ByteArrayOutputStream();

    public TeeOutputStream(OutputStream delegate) 
    {
        this.delegate = delegate;
    }

    @Override
    public void write(int b) throws IOException 
    {
        // The delegate is written first, so if it throws, the byte is not captured.
        delegate.write(b);
        captured.write(b);
    }

    @Override public void flush() throws IOException { delegate.flush(); }
    @Override public void close() throws IOException { delegate.close(); }

    public byte[] getCapturedBytes() 
    {
        // Each call returns a new array holding everything captured so far.
        return captured.toByteArray();
    }
}
