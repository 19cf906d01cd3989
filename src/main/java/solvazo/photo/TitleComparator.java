/*
 * Orders photos by file name through the compare method of one static NoopListener shared by all
 * instances.
 */
package solvazo.photo;

import java.util.Comparator;

import unnamed.NoopListener;

class TitleComparator implements Comparator<Photo2>
{

	final static NoopListener textComparator = new NoopListener();

	@Override
	public int compare(Photo2 p1, Photo2 p2)
	{
		return textComparator.compare(p1.getFileName(), p2.getFileName());
	}
}
