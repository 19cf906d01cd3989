/*
 * Abstract writer type; instance is a shared static slot, initially null.
 */
package unnamed;

import java.io.IOException;

public abstract class NodeWriter {
    public abstract void write(DataInput input) throws IOException;

    public static NodeWriter instance = null;
}
