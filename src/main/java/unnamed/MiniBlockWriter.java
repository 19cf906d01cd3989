/*
 * Gives each small document a run of entries in the small-block allocation table and queues its
 * blocks in order, so writeTo writes them back to back as the mini stream. The root record gets
 * the stream's size and, through setValue, its start; getValue reports the big-block count
 * returned by padWith.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gathers the small blocks of the small documents into the mini stream (kept in the root's block chain) and
 * builds their allocation table, while writing a container file.
 */
public class MiniBlockWriter implements IntHolder, StreamWritable {

    private final AllocationWriter table;
    private final List smallBlocks = new ArrayList();
    private final FolderRecord root;
    private final int bigBlockCount;

    public MiniBlockWriter(Layout layout, List documents, FolderRecord root) {
        this.table = new AllocationWriter(layout);
        this.root = root;
        Iterator it = documents.iterator();
        while (it.hasNext()) {
            SegmentedStream doc = (SegmentedStream) it.next();
            StreamWritable[] blocks = doc.getChunks();
            if (blocks.length != 0) {
                // Runs are allocated in the same order the blocks are queued, so each table entry
                // matches a block's position in the stream.
                doc.getHeader().setPrimary(table.allocate(blocks.length));
                for (int j = 0; j < blocks.length; j++) {
                    smallBlocks.add(blocks[j]);
                }
            } else {
                // A document with no blocks gets -2 as its start instead of a table entry.
                doc.getHeader().setPrimary(-2);
            }
        }
        table.makeBlocks();
        // The root's size counts 64 bytes per small block, so 10 blocks give 640.
        root.setAltValue(smallBlocks.size() * 64);
        bigBlockCount = ByteBlock.padWith(layout, smallBlocks);
    }

    /** The blocks the small-block allocation table takes. */
    public int getBlockCount() {
        return table.countBlocks();
    }

    public AllocationWriter getAllocationTable() {
        return table;
    }

    public void setValue(int start) {
        root.setPrimary(start);
    }

    public int getValue() {
        return bigBlockCount;
    }

    public void writeTo(OutputStream stream) throws IOException {
        Iterator it = smallBlocks.iterator();
        while (it.hasNext()) {
            ((StreamWritable) it.next()).writeTo(stream);
        }
    }
}
