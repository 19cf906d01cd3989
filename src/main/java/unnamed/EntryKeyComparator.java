package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator<Map.Entry<Object, Object>>{

	/**
	* Compares two entries by the string form of their keys, ignoring case.
	* @param Entry1 the first entry
	* @param Entry2 the second entry
	* @return a negative integer, zero, or a positive integer as the
	*    first argument is less than, equal to, or greater than the
	*    second
	*/
	@Override
	public int compare(Map.Entry<Object, Object> Entry1, Map.Entry<Object, Object> Entry2) {
		return Entry1.getKey().toString().compareToIgnoreCase(Entry2.getKey().toString());
	}

	public EntryKeyComparator(ComparatorOwner owner) {}
	
}
