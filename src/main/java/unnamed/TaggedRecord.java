/*
 * Update event that also carries the ListProperty it concerns and an enabled flag fixed at
 * construction.
 */
package unnamed;

public class TaggedRecord extends UpdateEvent {
    public final ListProperty context;
    private boolean enabled;

    public TaggedRecord(ListProperty context, Accessor accessor, Object source, boolean sourceFlag, Object oldValue, Object newValue, boolean firstOption, boolean secondOption) {
        // The shorter constructor passes enabled as false.
        this(context, accessor, source, sourceFlag, oldValue, newValue, firstOption, secondOption, false);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public TaggedRecord(ListProperty context, Accessor accessor, Object source, boolean sourceFlag, Object oldValue, Object newValue, boolean firstOption, boolean secondOption, boolean enabled) {
        super(accessor, source, sourceFlag, oldValue, newValue, firstOption, secondOption);
        this.context = context;

        this.enabled = enabled;
    }
}
