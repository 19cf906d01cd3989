package unnamed;

/**
 * The image data blocks (strips or tiles) of a directory being written, the offsets they get in the layout, and
 * the field that lists those offsets.
 */
public class ParserGroup {
    public final LevelledParser[] parsers;
    public final int[] levels;
    public final DirectoryField output;

    public ParserGroup(ByteDataFrame[] segments, int[] levels, DirectoryField output) {
        this.levels = levels;
        this.output = output;
        parsers = new LevelledParser[segments.length];
        for (int i = 0; i < segments.length; i++) {
            // Each block becomes an item with an empty name over the block's data. The length of
            // levels is not checked against the block count.
            parsers[i] = new DataItem("", segments[i].data);
        }
    }
}
