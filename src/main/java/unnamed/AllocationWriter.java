package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds an allocation table while writing a container file: {@link #allocate} chains the given number of blocks
 * and gives the first; {@link #createBlocks} adds the table's own blocks and makes them.
 */
public class AllocationWriter implements IntHolder, StreamWritable {

    private final Layout layout;
    private final List<Integer> entries = new ArrayList<Integer>();
    private ChunkedIndex[] blocks = new ChunkedIndex[0];
    /**
     * -2 until setValue gives the start block.
     */
    private int startBlock = -2;

    public AllocationWriter(Layout layout) {
        this.layout = layout;
    }

    /** Chains blockCount new blocks; returns the first. */
    public int allocate(int blockCount) {
        int start = entries.size();
        if (blockCount > 0) {
            // Each new entry points to the next block, and -2 ends the chain. With 3 entries,
            // allocate(2) adds 4 and -2 and returns 3; allocate(0) adds nothing and returns the
            // current size.
            int index = start + 1;
            for (int k = 0; k < blockCount - 1; k++) {
                entries.add(index++);
            }
            entries.add(-2);
        }
        return start;
    }

    /** Allocates the table's own blocks and its extension blocks, makes the table; returns its first block. */
    public int createBlocks() {
        int xbatBlocks = 0;
        int batBlocks = 0;
        // The table's own blocks need entries too, so the counts are recomputed until they stop
        // changing.
        while (true) {
            int neededBat = ChunkedIndex.countBlocksWide(layout, batBlocks + xbatBlocks + entries.size());
            int neededXbat = HeaderWriter.countExtensionBlocks(layout, neededBat);
            if (batBlocks == neededBat && xbatBlocks == neededXbat) {
                break;
            }
            batBlocks = neededBat;
            xbatBlocks = neededXbat;
        }
        // The table blocks are allocated before the extension blocks, so the returned start is the
        // first table block.
        int start = allocate(batBlocks);
        allocate(xbatBlocks);
        makeBlocks();
        return start;
    }

    void makeBlocks() {
        int[] values = new int[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entries.get(i);
        }
        blocks = ChunkedIndex.splitIntoBlocks(layout, values);
    }

    public int countBlocks() {
        return blocks.length;
    }

    public int getStartBlock() {
        return startBlock;
    }

    public void setValue(int start) {
        startBlock = start;
    }

    public int getValue() {
        // The value given is the block count, not the start block.
        return countBlocks();
    }

    public void writeTo(OutputStream stream) throws IOException {
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].writeTo(stream);
        }
    }
}
