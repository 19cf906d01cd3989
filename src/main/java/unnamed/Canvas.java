package unnamed;

/**
 * The cache entry of a formula cell: its last result, the entries it read to compute it (it is among their children,
 * so a change of theirs clears it) and the blank cells it read.
 */
public final class Canvas extends AbstractValueNode {

    private AbstractValueNode[] inputs;

    private PixelGrid usedBlanks;

    /** Keeps the result of an evaluation with the entries and the blank cells it read. */
    public void render(Pixel result, AbstractValueNode[] inputs, PixelGrid usedBlanks) {
        setValue(result);
        this.usedBlanks = usedBlanks;
        // Linking last makes this entry a child of each input, so a later change of theirs clears
        // this result.
        setFragments(inputs);
    }

    /** Replaces the entries this formula reads. */
    public void setFragments(AbstractValueNode[] inputs) {
        // Unlinks from the old inputs first, so they no longer clear this entry.
        if (this.inputs != null) {
            for (AbstractValueNode input : this.inputs) {
                input.removeChild(this);
            }
        }
        this.inputs = inputs;
        if (inputs != null) {
            for (AbstractValueNode input : inputs) {
                input.addChild(this);
            }
        }
    }

    /** Forgets the result and the entries it was computed from. */
    public void resetState() {
        // Unlinking comes before clearing, so no input keeps this entry as a child.
        setFragments(null);
        clearValue();
    }

    /** Whether the last evaluation read the given blank cell. */
    public boolean usesBlank(CellKey sheet, int row, int column) {
        // With no recorded blanks, no blank cell counts as used.
        return usedBlanks != null && usedBlanks.isMarked(sheet, row, column);
    }
}
