/*
 * Records (position, value) pairs as runs of consecutive values at one position and answers
 * whether a pair was recorded. The run being built sits in currentValue, runStart and runEnd. A
 * pair that breaks the run hands it to currentBlock, and a block that RunBlock.canExtend rejects
 * moves to the blocks list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RunSet {
    private final List<RunBlock> blocks = new ArrayList<>();
    private RunBlock currentBlock;
    /**
     * Holds the position of the pending run; -1 marks that no run has started.
     */
    private int currentValue = -1;
    private int runStart;
    private int runEnd;

    public void addRun(int position, int value) {
        if (currentValue == -1) {
            currentValue = position;
            runStart = value;
            runEnd = value;
        } else if (currentValue == position && runEnd + 1 == value) {
            runEnd = value;
        } else {

            if (currentBlock == null) {
                currentBlock = new RunBlock(currentValue, runStart, runEnd);
            } else if (currentBlock.canExtend(currentValue, runStart, runEnd) == false) {
                blocks.add(currentBlock);
                currentBlock = new RunBlock(currentValue, runStart, runEnd);
            }
            currentValue = position;
            runStart = value;
            runEnd = value;
        }
    }

    public boolean contains(int blockStartScanline, int scanline) {
        for (int i = blocks.size() - 1; i >= 0; i--) {
            RunBlock block = blocks.get(i);
            if (block.contains(blockStartScanline, scanline)) {
                return true;
            }
        }

        if (currentBlock != null && currentBlock.contains(blockStartScanline, scanline)) {
            return true;
        }

        // The pending run is checked on its own because it has not been handed to any block yet.
        if (currentValue != -1 && currentValue == blockStartScanline && runStart <= scanline && scanline <= runEnd) {
            return true;
        }

        return false;
    }
}
