/*
 * A live collection view over the values of a ConfigKeys map. size, contains and clear delegate to
 * the map, iteration uses a DelegatingValue in value mode, and removals write through to the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class MapValues extends AbstractCollection
{

	public MapValues(ConfigKeys m)
	{
		super();
		map = m;
	}

	@Override
	public int size()
	{
		return map.size();
	}

	@Override
	public boolean contains(Object v)
	{
		return map.containsValue(v);
	}

	@Override
	public Iterator iterator()
	{
		return new DelegatingValue(this, ConfigKeys.VALUE);
	}

	@Override
	public boolean remove(Object o)
	{
		// Success is judged by whether the map's entryCount changed, not by what removeValue
		// returns.
		int oldSize = map.entryCount;

		map.removeValue(o);

		return map.entryCount != oldSize;
	}

	@Override
	public boolean removeAll(Collection c)
	{
		boolean modified = false;

		for (Iterator i = c.iterator(); i.hasNext();)
		{
			if (map.removeValue(i.next()) != null)
			{
				modified = true;
			}
		}
		return modified;
	}

	@Override
	public void clear()
	{
		map.clear();
	}

	public final ConfigKeys map;
}
