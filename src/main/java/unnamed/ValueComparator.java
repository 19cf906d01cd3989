/*
 * Orders Record entries by ascending getId, returning -1, 0 or 1; for example, ids 3 and 7 give -1
 * and equal ids give 0.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator implements Comparator<Record> {
	public final DirectoryWriter parent;

	public ValueComparator(DirectoryWriter parent0) {
		this.parent = parent0;
	}

	public int compare(Record entry1, Record entry2) {
		if (entry1.getId() < entry2.getId()) {
			return -1;
		} else if (entry1.getId() == entry2.getId()) { return 0; }

		return 1;
	}
}
