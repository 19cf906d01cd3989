/*
 * Base for writers that hold a fixed name and integer type; each subclass defines how a blob is
 * written for a model type.
 */
package unnamed;

import java.io.IOException;

public abstract class NamedChunkWriter
{
    public final String name;
    public final int type;

    public NamedChunkWriter(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    public abstract void write(String modelType, byte[] blob) throws ConfigException, IOException;
}
