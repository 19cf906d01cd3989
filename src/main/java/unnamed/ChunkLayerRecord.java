package unnamed;

/**
 * One record of the record chunk of a {@link ChunkFileParser} file: its kind, the two 16-bit values after it and the
 * layer (frame) byte that closes it.
 */
public class ChunkLayerRecord {

    private final int kind;
    private final int index;
    private final int length;
    private final int frame;

    /**
     * The arguments are in file order: the kind, the two 16-bit values, then the layer byte.
     */
    public ChunkLayerRecord(int kind, int index, int length, int frame) {
        this.kind = kind;
        this.index = index;
        this.length = length;
        this.frame = frame;
    }

    /** @return the layer code of the record (a key of the parser's layer names). */
    public int getFrame() {
        return frame;
    }

    /** @return the kind of the record, as its number: the files name no table for it. */
    public String getKindName() {
        // With no name table, the kind is given as its number, so kind 7 gives "7".
        return Integer.toString(kind);
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }
}
