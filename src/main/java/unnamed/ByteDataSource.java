/*
 * Abstract base that keeps the byte array given at construction for subclasses, which implement
 * readRange over two int arguments.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteDataSource extends TagBase
{
    public final byte[] data;
    
    public abstract int readRange(final int p0, final int p1) throws ConfigException, IOException;
    
    public ByteDataSource(final byte[] data) {
        this.data = data;
    }
}
