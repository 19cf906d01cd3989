/*
 * Callbacks for entering and leaving PathElement nodes, with reset, bounds lookup, indexing,
 * adding and removing.
 */
package unnamed;

public interface PathListener
{
    void reset();
    
    void onEnter( PathElement node );
    
    PathElement onLeave( PathElement node );
    
    TypedValue getBounds( PathElement node );
    
    int indexOf( PathElement node );
    
    void remove( PathElement node );
    
    void add( PathElement node );
}
