/*
 * Holds an ordered list of SerializableBlock items together with ten integer position markers that
 * stay aligned with the list as it changes. Both insert and removeAt shift every marker at or past
 * the affected position by one, so a marker keeps pointing at the same item when earlier items
 * come or go. selectedIndex uses -1 for no selection and is left untouched in that state. The
 * static decodeString helper works on strings alone and touches no list state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockList implements Iterable<SerializableBlock> {
	/**
	 * Backing list. getItems returns this same list and setItems replaces it, so edits made
	 * through getItems skip the marker shifting done by insert and removeAt.
	 */
	private List<SerializableBlock> items = new ArrayList<>();
	private int lastIndex;
	private int startIndex;
	private int markIndex;
	private int depthIndex;
	private int baseIndex;
	private int columnIndex;
	private int rowIndex;
	private int selectedIndex;
	private int endIndex;
	private int countValue;

	public void setRowIndex(int value) {
		this.rowIndex = value;
	}

	public int getCountValue() {
		return this.countValue;
	}

	public void setColumnIndex(int value) {
		this.columnIndex = value;
	}

	public void setCountValue(int value) {
		this.countValue = value;
	}

	public void setMarkIndex(int value) {
		this.markIndex = value;
	}

	public int getStartIndex() {
		return this.startIndex;
	}

	public BlockList() {
		this.startIndex = 0;
		this.countValue = 0;
		this.baseIndex = 0;
		this.lastIndex = 0;
		this.rowIndex = 0;
		this.columnIndex = 0;
		this.endIndex = 0;
		this.depthIndex = 0;
		this.markIndex = 0;
		// -1 means nothing is selected; insert and removeAt test for it, so it never drifts to 0
		// or -2.
		this.selectedIndex = -1;
	}

	public List<SerializableBlock> getItems() {
		return this.items;
	}

	public int getSize() {
		return this.items.size();
	}

	/**
	 * indexOf finds the first equal element. When none matches, -1 reaches removeAt, where the
	 * default ArrayList throws IndexOutOfBoundsException before any marker changes.
	 */
	public void removeItem(Object item) {
		int index = this.items.indexOf(item);
		this.removeAt(index);
	}

	public int getRowIndex() {
		return this.rowIndex;
	}

	public int getDepthIndex() {
		return this.depthIndex;
	}

	public SerializableBlock getItem(int index) {
		return this.items.get(index);
	}

	public int getMarkIndex() {
		return this.markIndex;
	}

	public void setBaseIndex(int value) {
		this.baseIndex = value;
	}

	public void removeAt(int index) {
		// index is an int, so this resolves to remove(int) and removes by position; removing
		// before shifting means an out-of-range index throws with the markers intact.
		this.items.remove(index);
		// A marker at or past the removed position moves down one, so a marker on the removed item
		// itself falls to the previous item. For example, startIndex 5 becomes 4 after removeAt(3)
		// or removeAt(5) and stays 5 after removeAt(6); a marker at 0 becomes -1 after
		// removeAt(0).
		if (this.getStartIndex() >= index) { this.setStartIndex(this.startIndex - 1); }

		if (this.getCountValue() >= index) { this.setCountValue(this.countValue - 1); }

		if (this.getBaseIndex() >= index) { this.setBaseIndex(this.baseIndex - 1); }

		if (this.getLastIndex() >= index) { this.setLastIndex(this.lastIndex - 1); }

		if (this.getRowIndex() >= index) { this.setRowIndex(this.rowIndex - 1); }

		if (this.getColumnIndex() >= index) { this.setColumnIndex(this.columnIndex - 1); }

		if (this.getEndIndex() >= index) { this.setEndIndex(this.getEndIndex() - 1); }

		if (this.getDepthIndex() >= index) { this.setDepthIndex(this.getDepthIndex() - 1); }

		if (this.getSelectedIndex() != -1 && this.getSelectedIndex() >= index) { this.setSelectedIndex(this.selectedIndex - 1); }

		if (this.getMarkIndex() >= index) { this.setMarkIndex(this.getMarkIndex() - 1); }
	}

	public int getBaseIndex() {
		return this.baseIndex;
	}

	public int getEndIndex() {
		return this.endIndex;
	}

	public void setItems(List<SerializableBlock> items) {
		this.items = items;
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	public void setStartIndex(int value) {
		this.startIndex = value;
	}

	public int getColumnIndex() {
		return this.columnIndex;
	}

	public int getLastIndex() {
		return this.lastIndex;
	}

	// XOR-decodes the text from its end, alternating between two keys
	public static String decodeString(Object object) {
		Object source = object;
		int unusedMask = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		String text;
		// The cast throws ClassCastException when the argument is not a String.
		int length = (text = (String) source).length();
		char[] decoded = new char[length];
		int secondKey = 4 << 3 ^ 2;
		int index;
		// Both cursors start at the last character, so that character always takes firstKey
		// whatever the length. For a three-character string, positions 2 and 0 use firstKey and
		// position 1 uses secondKey. An empty string leaves cursor at -1, skips the loop and
		// returns an empty string.
		int cursor = index = length - 1;
		int firstKey = 4 << 4 ^ 2 << 1;

		for (; cursor >= 0; cursor = index) {
			int current = index;
			char c = text.charAt(current);
			index--;
			decoded[current] = (char) (c ^ firstKey);
			// Stops after a lone final character when the length is odd, so the second read never
			// goes below index 0.
			if (index < 0) { break; }

			int next = index;
			index--;
			decoded[next] = (char) (text.charAt(next) ^ secondKey);
		}

		return new String(decoded);
	}

	public Iterator<SerializableBlock> iterator() {
		return this.items.iterator();
	}

	public void insert(int index, SerializableBlock item) {
		this.items.add(index, item);
		// Inserting at index pushes the item already there to index + 1, so a marker equal to
		// index moves up with it. For example, markIndex 2 becomes 3 after insert(2, x) and stays
		// 2 after insert(3, x).
		if (this.getStartIndex() >= index) { this.setStartIndex(this.startIndex + 1); }

		if (this.getCountValue() >= index) { this.setCountValue(this.countValue + 1); }

		if (this.getBaseIndex() >= index) { this.setBaseIndex(this.baseIndex + 1); }

		if (this.getLastIndex() >= index) { this.setLastIndex(this.lastIndex + 1); }

		if (this.getRowIndex() >= index) { this.setRowIndex(this.rowIndex + 1); }

		if (this.getColumnIndex() >= index) { this.setColumnIndex(this.columnIndex + 1); }

		if (this.getEndIndex() >= index) { this.setEndIndex(this.endIndex + 1); }

		if (this.getDepthIndex() >= index) { this.setDepthIndex(this.depthIndex + 1); }

		if (this.getSelectedIndex() != -1 && this.getSelectedIndex() >= index) { this.setSelectedIndex(this.selectedIndex + 1); }

		if (this.getMarkIndex() >= index) { this.setMarkIndex(this.getMarkIndex() + 1); }
	}

	public void setDepthIndex(int value) {
		this.depthIndex = value;
	}

	public void setEndIndex(int value) {
		this.endIndex = value;
	}

	public void setSelectedIndex(int value) {
		this.selectedIndex = value;
	}

	public void setLastIndex(int value) {
		this.lastIndex = value;
	}
}
