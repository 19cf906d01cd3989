/*
 * Abstract base for records that add a label, a description and a header pair on top of the fields
 * handed to BitFlagsRecord.
 */
package unnamed;

import java.io.IOException;

public abstract class BoxBase extends BitFlagsRecord {
    public abstract String getLabel();

    public abstract String getDescription();

    public BoxBase(int size, int boxType, int dataOffset, byte[] extended) throws IOException {
        super(size, boxType, dataOffset, extended);
    }

    public abstract Pair getHeader();
}
