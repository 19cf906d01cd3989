/*
 * Transformer over a Store that turns a page index and a slot index into a SlotCell bound to this
 * view. It returns null when either the section or the slot is missing.
 */
package unnamed;

public final class PageView implements Transformer {

	private final Store store;

	public Store getStore() {
		return this.store;
	}

	public Cell transform(int pageIndex, int slotIndex) {
		Section section = this.store.getSection(pageIndex);
		if (section == null) {
			return null;
		}
		Slot slot = section.getSlot(slotIndex);
		if (slot == null) {
			return null;
		}
		return new SlotCell(slot, this);
	}

	public PageView(Store store) {
		this.store = store;
	}
}
