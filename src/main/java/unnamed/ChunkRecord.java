/*
 * Bundles a CodingParams header, a payload byte array and a raw chunk list in final fields that
 * the constructor sets once; the array and the list are stored as passed.
 */
package unnamed;

import java.util.ArrayList;

public class ChunkRecord {
    public ChunkRecord(CodingParams header, byte[] payload, ArrayList chunks) {
        super();
        this.header=header;
        this.payload=payload;
        this.chunks=chunks;
    }
    public final byte[] payload;
    public final ArrayList chunks;
    public final CodingParams header;
}
