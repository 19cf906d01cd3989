package unnamed;

import java.util.Comparator;

/**
 * Orders entries by their offset in the file.
 */
public final class ItemComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// Casts both to SizedEntry; sorts ascending by width.
		return ((SizedEntry) o1).width - ((SizedEntry) o2).width;
	}
}
