/*
 * Orders NamedItem2 objects in ascending order of owner.code; any other argument type causes a
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator
    implements Comparator
{

    public int compare(Object first, Object second)
    {
        NamedItem2 firstItem = (NamedItem2)first;
        NamedItem2 secondItem = (NamedItem2)second;
        return firstItem.owner.code - secondItem.owner.code;
    }
}
