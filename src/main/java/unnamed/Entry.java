package unnamed;

/**
 * A shared formula: its key record, the first cell (where the key record stands) and the formula cells that use it.
 */
final class Entry {
    private final MethodKey key;
    private final MethodSignature2 firstCell;
    private final Frame2[] frames;
    private int count;

    Entry(MethodKey key, MethodSignature2 firstCell) {
        int row = firstCell.getMethodIndex();
        int col = firstCell.getOwnerIndex();
        // The first cell must lie inside the key record's range.
        if (row < key.getFirstRow() || row > key.getLastRow() || col < key.getFirstCol() || col > key.getLastCol())
            throw new IllegalArgumentException(firstCell.formatAsString());
        this.key = key;
        this.firstCell = firstCell;
        int width = key.getLastCol() - key.getFirstCol() + 1;
        int height = key.getLastRow() - key.getFirstRow() + 1;
        // One slot per cell of the range: a 3 by 2 range holds up to 6 formula cells.
        this.frames = new Frame2[width * height];
    }

    /** Adds a formula cell of the range; the first one added must be the first cell. */
    void update(Frame2 frame) {
        // The check runs only for the first cell added; later ones aren't matched.
        if (count == 0 && !matches(frame.getLog2h(), frame.getLog2v()))
            throw new IllegalStateException(firstCell.formatAsString());
        // More cells than the range holds is an error.
        if (count >= frames.length)
            throw new IllegalStateException(firstCell.formatAsString());
        frames[count++] = frame;
    }

    /** Gives each formula cell of the group its own copy of the formula. */
    void detach() {
        // Only the cells added so far are detached.
        for (int i = 0; i < count; i++)
            frames[i].unlinkSharedFormula();
    }

    boolean matches(int row, int col) {
        return firstCell.getMethodIndex() == row && firstCell.getOwnerIndex() == col;
    }

    MethodKey getKey() {
        return key;
    }

    MethodKey getRecord() {
        return key;
    }
}
