/*
 * Routes change events for its owning task. Nothing happens while the task is locked; an event
 * whose source and source object match the task's selected source and target is applied, and any
 * other event is stored.
 */
package unnamed;

public class FilterListener
implements ChangeObserver {
    public final BaseTask owner;

    @Override
    public void onChange(UpdateEvent event) {
        if (BaseTask.isLocked(this.owner)) {
            return;
        }
        if (event.getSource() == BaseTask.getSelectedSource(this.owner) && event.getSourceObject() == BaseTask.getSelectedTarget(this.owner)) {
            BaseTask.apply(this.owner, event);
        } else {
            BaseTask.store(this.owner, event);
        }
    }

    /**
     * The marker argument only selects this constructor and is not kept.
     */
    public FilterListener(BaseTask owner, PlaceholderMarker placeholderMarker) {
        this(owner);
    }

    private FilterListener(BaseTask owner) {
        this.owner = owner;
    }
}
