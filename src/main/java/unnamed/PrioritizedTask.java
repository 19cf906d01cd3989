/*
 * Abstract task that carries a changeable integer priority, leaves onUpdate and onReset empty, and
 * marks itself as managed when constructed.
 */
package unnamed;

public abstract class PrioritizedTask extends BaseTask {
    private int priority;

    @Override
    public void onUpdate() {
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public void onReset() {
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public PrioritizedTask(int priority, Accessor firstAccessor, Accessor secondAccessor, String name) {
        // The first and third BaseTask arguments are always null here.
        super(null, firstAccessor, null, secondAccessor, name);
        this.priority = priority;
        setManaged(true);
    }
}
