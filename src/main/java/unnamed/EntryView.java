/*
 * Read-only view of a SourceEntry paired with a numeric index; the other accessors forward to the
 * source, while getIdentity builds a new Identity from the index on each call.
 */
package unnamed;

public final class EntryView implements Identifiable
{
    private final SourceEntry source;
    private final int index;

    public boolean isReady() { return source.isReady(); }

    public EntryView( final SourceEntry source, final int index )
    {
        this.source = source;
        this.index = index;
    }

    public String getName() { return source.getName(); }

    public boolean isHidden() { return source.isHidden(); }

    public boolean isLocked() { return source.isHidden(); }

    public Identity getIdentity() { return new Identity( index ); }

    public Item2[] getItems() { return source.getItems(); }
}
