package unnamed;

import java.util.Comparator;

public class NamedItem2
{
    /** The owner. */
    public final ErrorCode owner;
    
    /** The name. */
    public final String name;
    
    /** Shared comparator instance. */
    public static final Comparator NAME_COMPARATOR = new SortKeyComparator();
    
    /**
     * Both references are stored as given, without null checks.
     */
    public NamedItem2( final ErrorCode owner, final String name )
    {
        this.owner = owner;
        this.name = name;
    }
    
    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName()
    {
        return this.name;
    }
    
    /**
     * Gets the owner's name.
     *
     * @return the owner's name
     */
    public String getOwnerLabel()
    {
        // A null owner throws NullPointerException here.
        return this.owner.name;
    }
    
}
