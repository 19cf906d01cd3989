package unnamed;

/**
 * A counter value owned by an {@link EntrySetView}.
 */
public class OwnedValue 
       extends AbstractCounter{
	public final EntrySetView owner;
    /**
     * Creates a new value owned by the given view.
     */
    public OwnedValue(EntrySetView owner, int value) {
        super(owner.map, value);
        this.owner = owner;
    }

    @Override
    public Object getValue() {
        return lastReturned;
    }
}
