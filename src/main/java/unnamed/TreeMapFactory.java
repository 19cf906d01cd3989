/*
 * Each create call returns a new, empty TreeMap with natural key ordering, and the MapHolder
 * passed in is kept in a public field.
 */
package unnamed;

import java.util.TreeMap;

public class TreeMapFactory implements ObjectFactory
{
    public final MapHolder backing;
    
    @Override
    public Object create() {
        return new TreeMap();
    }
    
    public TreeMapFactory(final MapHolder backing) {
        this.backing = backing;
    }
}
