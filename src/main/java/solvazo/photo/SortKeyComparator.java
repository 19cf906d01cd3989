/*
 * Orders photos by SORT_KEY ignoring case, treating a null key as empty. When the keys are equal
 * or either is empty, the two file names are compared instead, e.g. keys "b" and null compare by
 * file name.
 */
package solvazo.photo;

import java.util.Comparator;

class SortKeyComparator implements Comparator<Photo2>
{
	@Override
	public int compare(Photo2 p1, Photo2 p2)
	{
		String key1 = (String) p1.getFieldValue(Photo2.SORT_KEY);
		String key2 = (String) p2.getFieldValue(Photo2.SORT_KEY);
		key1 = (key1 == null) ? "" : key1;
		key2 = (key2 == null) ? "" : key2;
		if (key1.equals(key2))
		{
			key1 = "";
			key2 = "";
		}
		if (key1.length() == 0 || key2.length() == 0)
		{
			key1 = p1.getFileName();
			key2 = p2.getFileName();
		}

		return key1.compareToIgnoreCase(key2);
	}
}
