package unnamed;

/**
 * A rectangle of marked positions: the same range [first, last] on consecutive lines, from the first line
 * given up to the last line it was extended by.
 */
final class RunBlock {

    private final int firstLine;
    private final int first;
    private final int last;
    private int lastLine;

    RunBlock(int line, int first, int last) {
        this.firstLine = line;
        this.first = first;
        this.last = last;
        this.lastLine = line;
    }

    /** Whether the position on the line given lies in this block. */
    boolean contains(int line, int position) {
        // Both ends of the range and both the first and last lines count as inside.
        return position >= first && position <= last && line >= firstLine && line <= lastLine;
    }

    /**
     * Takes in the range on the line given if it is this block's range on the line just below the block.
     *
     * @return whether the block was extended
     */
    boolean canExtend(int line, int first, int last) {
        // Only the identical range on the very next line extends the block; a gap or a shifted
        // range does not.
        if (first != this.first || last != this.last || line != lastLine + 1) {
            return false;
        }
        lastLine = line;
        return true;
    }
}
