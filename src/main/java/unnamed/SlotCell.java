package unnamed;

/**
 * A cell of the workbook model as formula evaluation sees it: the cell together with the sheet view it was
 * opened from.
 */
public final class SlotCell implements Cell {

    private final Slot slot;
    private final PageView page;

    public SlotCell(Slot slot, PageView page) {
        this.slot = slot;
        this.page = page;
    }

    public Slot getSlot() {
        return slot;
    }

    public int getRowIndex() {
        return slot.getRowIndex();
    }

    public int getColumnIndex() {
        return slot.getColumnIndex();
    }

    public Transformer getTransformer() {
        // The sheet view the cell was opened from also serves as its transformer.
        return page;
    }

    public boolean isValid() {
        return slot.isValid();
    }

    public String getLabel() {
        return slot.getLabel();
    }

    public double getWeight() {
        return slot.getWeight();
    }

    public int getKind() {
        return slot.getKind();
    }

    public int getSize() {
        return slot.getSize();
    }

    /** The cell itself identifies the value for caching. */
    public Object getValue() {
        // Returns the slot itself, so two wrappers of one slot find the same entry in SlotTable.
        return slot;
    }
}
