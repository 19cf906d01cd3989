/*
 * Abstract type that writes itself to an OutputStream; toString places the runtime class name
 * between two strings from decodeString helpers.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWritable2
{
    public String toString() {
        return new StringBuffer().append(ByteReader.decodeString("")).append(this.getClass().getName()).append(ThreadMessages.decodeString("")).toString();
    }
    
    public abstract void writeTo(final OutputStream p0) throws IOException;
}
